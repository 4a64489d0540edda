/*
 * A FrameLayout that stacks an image view under a transparent text view, both filling the frame
 * and centered, with setters that forward to one child or the other. The IView methods let a
 * virtual-view layout engine measure and place it by delegating straight to the standard measure
 * and layout calls. draw clips the whole frame, children included, to a rounded rectangle whenever
 * any of the four corner radii set through the border setters is non-zero.
 */
package com.vivo.mobilead.unified.base.nativeview;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.advv.vaf.virtualview.core.IView;
import com.vivo.advv.vaf.virtualview.view.image.NativeImageImp;
import com.vivo.mobilead.util.VOpenLog;

import java.io.File;

public class RoundCornerTextImageView extends FrameLayout implements IView {

    private TextView textView;

    private int topLeftRadius = 0;
    private int topRightRadius = 0;
    private int bottomLeftRadius = 0;
    private int bottomRightRadius = 0;

    private NativeImageImp imageView;

    /**
     * Reused across draws so nothing is allocated per frame; both are rebuilt on every rounded
     * draw.
     */
    private Path clipPath = new Path();
    private RectF clipRect = new RectF();

    public RoundCornerTextImageView(Context context) {
        super(context);
        imageView = new NativeImageImp(context);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);
        // FIT_XY stretches the image to fill the frame regardless of aspect ratio; setScaleType
        // can change it later.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);


        textView = new TextView(context);
        // A transparent background keeps the image visible beneath the text.
        textView.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.gravity = Gravity.CENTER;
        addView(textView, layoutParams2);

        // A FrameLayout without a background is otherwise flagged as not drawing and the framework
        // skips draw, so the corner clipping would never run.
        setWillNotDraw(false);
    }

    /**
     * The radius setters only store values; they take effect on the next draw, which they do not
     * request themselves.
     */
    public void setBorderTopLeftRadius(int radius) {
        topLeftRadius = radius;
    }

    public void setBorderTopRightRadius(int radius) {
        topRightRadius = radius;
    }

    public void setBorderBottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
    }

    public void setBorderBottomRightRadius(int radius) {
        bottomRightRadius = radius;
    }

    public void loadImage(byte[] imageData, File file) {
        imageView.decode2Src(imageData, file);
    }

    @Override
    public void comLayout(int l, int t, int r, int b) {
        // Lets the layout engine place this view through the ordinary View.layout call.
        layout(l, t, r, b);
    }

    @Override
    public void onComLayout(boolean changed, int l, int t, int r, int b) {
        onLayout(changed, l, t, r, b);
    }

    @Override
    public void draw(Canvas canvas) {
        try {
            if(topLeftRadius == 0 && topRightRadius ==0 && bottomLeftRadius==0 && bottomRightRadius == 0) {
                super.draw(canvas);
            }else {
                // clip the content to a rounded rectangle with per-corner radii
                clipRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
                clipPath.reset();
                // addRoundRect takes four x/y pairs ordered top-left, top-right, bottom-right,
                // bottom-left, each corner using one value for both axes; radius 8 on only the top
                // corners gives {8,8,8,8,0,0,0,0}.
                float[] radii = new float[8];
                radii[0] = radii[1] = topLeftRadius;
                radii[2] = radii[3] = topRightRadius;
                radii[4] = radii[5] = bottomRightRadius;
                radii[6] = radii[7] = bottomLeftRadius;
                clipPath.addRoundRect(clipRect, radii, Path.Direction.CCW);
                canvas.save();
                canvas.clipPath(clipPath);
                super.draw(canvas);
            }
        } catch (Exception e) {
            // A drawing failure is logged as a warning instead of crashing; appending to an empty
            // string turns a null message into the text "null".
            String message = "";
            message += e.getMessage();
            VOpenLog.w(StringDecoder2.decryptString(new byte[]{}, 151), message);
        }
    }

    @Override
    public int getComMeasuredHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getComMeasuredWidth() {
        return getMeasuredWidth();
    }

    @Override
    public void measureComponent(int widthMeasureSpec, int heightMeasureSpec) {
        // Engine-facing measure entry; the resulting size is read back through getComMeasuredWidth
        // and getComMeasuredHeight.
        measure(widthMeasureSpec, heightMeasureSpec);
    }



    @Override
    public void onComMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    public void setMaxLines(int maxLines) {
        textView.setLines(maxLines);
    }

    public void setMaxHeight(int maxHeight) {
        textView.setMaxHeight(maxHeight);
    }

    public void setMaxWidth(int maxWidth) {
        textView.setMaxWidth(maxWidth);
    }

    public void setMaxEms(int maxEms) {
        textView.setMaxEms(maxEms);
    }

    public void setLines(int lines) {
        textView.setLines(lines);
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        textView.setEllipsize(ellipsize);
    }

    public void setPaintFlags(int paintFlags) {
        textView.setPaintFlags(paintFlags);
    }

    public void setGravity(int gravity) {
        textView.setGravity(gravity);
    }

    public void setTvBg(int bgColor) {
        textView.setBackgroundColor(bgColor);
    }

    public void setPicBg(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int textColor) {
        textView.setTextColor(textColor);
    }

    /**
     * type is a TypedValue unit such as COMPLEX_UNIT_SP, passed through to TextView.setTextSize.
     */
    public void setTextSizeWithUnit(int type, float size) {
        textView.setTextSize(type, size);
    }

    public void setTypefaceStyle(Typeface tf, int style) {
        textView.setTypeface(tf,style);
    }

    /**
     * lineAdd is extra spacing added to each line and lineMult a multiplier on line height, as
     * TextView.setLineSpacing takes them.
     */
    public void setLineSpacingParams(float lineAdd, float lineMult) {
        textView.setLineSpacing(lineAdd, lineMult);
    }
}
