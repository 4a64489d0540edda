// Stand-in for the ad SDK's virtual-view utilities, which the tree lacks: dp to px by the system
// display density, and whether an attribute value is an expression (${...}) to be bound later.
package com.vivo.advv;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static boolean isEL(String value) {
        return value != null && value.startsWith("${") && value.endsWith("}");
    }
}
