// Stand-in for the ad SDK's colour helper (com.vivo.mobilead.util.ColorUtils), which the tree lacks:
// parses a colour string; one that does not parse gives 0 (transparent).
package com.vivo.mobilead.util;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
