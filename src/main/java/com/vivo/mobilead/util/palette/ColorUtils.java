/*
 * Converts an ARGB int to hue, saturation and lightness with the usual RGB-to-HSL formulas; alpha
 * is ignored.
 */
package com.vivo.mobilead.util.palette;

import android.graphics.Color;

/**
 * Colour conversions the palette needs.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /**
     * Converts an ARGB colour to hue [0, 360), saturation [0, 1] and lightness [0, 1], written into outHsl.
     */
    public static void colorToHSL(int color, float[] outHsl) {
        float r = Color.red(color) / 255f;
        float g = Color.green(color) / 255f;
        float b = Color.blue(color) / 255f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float delta = max - min;
        float l = (max + min) / 2f;
        float h;
        float s;
        // Equal channels mean a grey with no hue or saturation; this branch also keeps the
        // saturation formula from dividing by zero for black or white.
        if (delta == 0f) {
            h = 0f;
            s = 0f;
        } else {
            if (max == r) {
                // Pure magenta (1, 0, 1) takes this branch: (0 - 1) / 1 % 6 is -1, which becomes
                // -60 degrees and then 300 below.
                h = ((g - b) / delta) % 6f;
            } else if (max == g) {
                h = (b - r) / delta + 2f;
            } else {
                h = (r - g) / delta + 4f;
            }
            s = delta / (1f - Math.abs(2f * l - 1f));
        }
        // Turns the sector value into degrees; negative results from the red branch are shifted
        // into [0, 360) next.
        h = (h * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }
        outHsl[0] = h;
        // Clamping keeps float rounding from pushing saturation or lightness just outside [0, 1].
        outHsl[1] = Math.max(0f, Math.min(1f, s));
        outHsl[2] = Math.max(0f, Math.min(1f, l));
    }
}
