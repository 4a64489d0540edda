// Stand-in for the ad SDK's ad-type helper (com.vivo.mobilead.util.AdTypeUtils), which the tree lacks.
package com.vivo.mobilead.util;

public final class AdTypeUtils {
    private AdTypeUtils() {
    }

    /** Whether the list of ad types holds the type. */
    public static boolean contains(int[] types, int type) {
        if (types != null) {
            for (int t : types) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }
}
