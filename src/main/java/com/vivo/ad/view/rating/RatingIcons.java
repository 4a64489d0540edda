package com.vivo.ad.view.rating;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.vivo.mobilead.util.ColorUtils;

/**
 * The icons shown beside an ad's rating: the app's own drawable, tinted when colours are named.
 */
public final class RatingIcons {
    private RatingIcons() {
    }

    /** The icon for an ad whose picture comes from its material (the picture itself is loaded by the views). */
    public static Drawable getDrawable(Context context, int iconResId, String materialUrl) {
        return context.getDrawable(iconResId);
    }

    /** The icon tinted with the first colour that parses. */
    public static Drawable getDrawable(Context context, int iconResId, String color, String fallbackColor) {
        Drawable drawable = context.getDrawable(iconResId);
        if (drawable != null) {
            int tint = ColorUtils.parseColor(color);
            if (tint == 0) {
                tint = ColorUtils.parseColor(fallbackColor);
            }
            if (tint != 0) {
                drawable = drawable.mutate();
                drawable.setTint(tint);
            }
        }
        return drawable;
    }
}
