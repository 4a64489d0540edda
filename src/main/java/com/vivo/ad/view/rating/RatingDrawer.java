package com.vivo.ad.view.rating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Draws the backgrounds of ad labels: a colour or gradient with rounded corners, and bitmaps rounded on one side.
 */
public final class RatingDrawer {
    private RatingDrawer() {
    }

    /** Which corners of a label are rounded. */
    public enum RatingPosition {
        ALL, NONE, LEFT, TOP, RIGHT, BOTTOM
    }

    /** A background of the given colours (one colour, or a left-to-right gradient) with rounded corners. */
    public static Drawable createDrawable(Context context, float radius, int[] colors, int width, int height) {
        GradientDrawable drawable = new GradientDrawable();
        if (colors != null && colors.length > 1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(colors);
        } else if (colors != null && colors.length == 1) {
            drawable.setColor(colors[0]);
        }
        drawable.setCornerRadius(radius);
        drawable.setSize(width, height);
        return drawable;
    }

    /** The bitmap with the corners on the given side rounded by radius pixels. */
    public static Bitmap decorateBitmap(Bitmap source, int radius, RatingPosition position) {
        if (source == null || position == null || position == RatingPosition.NONE) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // square off the corners that stay sharp
        switch (position) {
            case LEFT:
                canvas.drawRect(width / 2f, 0, width, height, paint);
                break;
            case TOP:
                canvas.drawRect(0, height / 2f, width, height, paint);
                break;
            case RIGHT:
                canvas.drawRect(0, 0, width / 2f, height, paint);
                break;
            case BOTTOM:
                canvas.drawRect(0, 0, width, height / 2f, paint);
                break;
            default:
                break;
        }
        return result;
    }
}
