package app.activitytrack.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * A filled rectangle with rounded corners of the given radius, in the given colour and alpha
     * (0 to 255).
     */
    public static Drawable createRoundedBackground(float radius, int color, int alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        drawable.setAlpha(alpha);
        return drawable;
    }
}
