// Stand-in for libavif's Java decoder (com.tencent.libavif.AvifDecoder), whose native library is not
// here: it decodes nothing, so nextImage reports an error and getDiag says why.
package com.tencent.libavif;

public class AvifDecoder {
    public final byte[] data;

    public AvifDecoder(byte[] data) {
        this.data = data;
    }

    public static AvifDecoder fromByteArray(byte[] data) {
        return new AvifDecoder(data);
    }

    public int nextImage() {
        return -1;
    }

    public String getDiag() {
        return "AVIF decoding is not available";
    }

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public AvifImage getScaledImage(int width, int height) {
        return null;
    }

    public void reset() {
    }

    public void destroy() {
    }
}
