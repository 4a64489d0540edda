package com.vivo.ad.view.gif;

/**
 * One image of a GIF, as GifDecoder reads it.
 */
public class GifFrame {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlace;
    public boolean transparency;
    public int disposal;
    public int transparentIndex;
    /** Delay before the next frame, in milliseconds. */
    public int delay;
    public int bufferPos;
    public int[] localColorTable;
}
