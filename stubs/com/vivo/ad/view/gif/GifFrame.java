// Stand-in for the ad SDK's GIF frame holder (com.vivo.ad.view.gif.GifFrame): one image of a GIF as GifDecoder
// reads it.
package com.vivo.ad.view.gif;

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
