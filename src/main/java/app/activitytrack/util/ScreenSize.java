/*
 * Reads the display metrics afresh on each call, so results follow configuration changes.
 */
package app.activitytrack.util;

import android.content.Context;

/**
 * Screen measures from the context's display metrics.
 */
public class ScreenSize {

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
