package com.vivo.ad.view.gif;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifDecoder reads from a GIF: its header and its frames.
 */
public class GifInfo {
    /** 0 while the data reads well, 1 when it is malformed, 2 when there is no data. */
    public int status;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int[] colorTable;
    public int bgIndex;
    public int bgColor;
    public int pixelAspect;
    public int loopCount;
    public int frameCount;
    public final List<GifFrame> frames = new ArrayList<>();
    public GifFrame currentFrame;
}
