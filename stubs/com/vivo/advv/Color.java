// Stand-in for the ad SDK's virtual-view colour helper, which the tree lacks: parses a colour
// string; one that does not parse gives 0 (transparent).
package com.vivo.advv;

public final class Color {
    private Color() {
    }

    public static int parseColor(String color) {
        try {
            return android.graphics.Color.parseColor(color);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
