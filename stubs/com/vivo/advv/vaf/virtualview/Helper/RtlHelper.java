// Stand-in for the ad SDK's right-to-left helper, which the tree lacks: in a virtual view's gravity,
// bit 1 is left and bit 2 is right; right to left swaps them.
package com.vivo.advv.vaf.virtualview.Helper;

public final class RtlHelper {
    private RtlHelper() {
    }

    public static int resolveRtlGravity(int gravity) {
        int left = gravity & 1;
        int right = gravity & 2;
        return (gravity & ~3) | (left << 1) | (right >> 1);
    }
}
