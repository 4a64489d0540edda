/*
 * Replaces a run of text with a bitmap drawn between left and right gaps, vertically centred in
 * the line box; a null bitmap still takes up the two gaps but draws nothing.
 */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * A picture placed in text, with a gap before and after it, centred on the line.
 */
public class BitmapSpan extends ReplacementSpan {
    private final Bitmap bitmap;
    private final int marginLeft;
    private final int marginRight;

    public BitmapSpan(Context context, Bitmap bitmap, int marginLeft, int marginRight) {
        this.bitmap = bitmap;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width the layout reserves: margins 4 and 6 around a 20 px bitmap give 30; fm is not
        // touched, so the span does not change the line's font metrics.
        return marginLeft + (bitmap == null ? 0 : bitmap.getWidth()) + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (bitmap == null) {
            return;
        }
        // Centres within top..bottom: with top 0, bottom 40 and a 20 px tall bitmap, the bitmap's
        // top is at 10; dividing by 2f keeps half pixels.
        float bitmapTop = top + (bottom - top - bitmap.getHeight()) / 2f;
        canvas.drawBitmap(bitmap, x + marginLeft, bitmapTop, paint);
    }
}
