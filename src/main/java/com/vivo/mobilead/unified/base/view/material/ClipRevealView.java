/*
 * Reveals its content through a horizontal clip band that opens from the vertical center outward
 * as progress goes from 0 to 1. draw() turns progress into a clip rectangle and paints, in order,
 * a body drawable, the child views and an edge drawable on the band's top and bottom strips.
 * startAnimation() drives progress with a ValueAnimator and reports its end to the listener given
 * through setAnimatorListener. Disabling animation jumps straight to the full reveal.
 */
package com.vivo.mobilead.unified.base.view.material;

import app.security.crypto.codec.text.StringDecoder2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.PathInterpolator;

import com.vivo.mobilead.unified.base.annotation.FloatRange;
import com.vivo.mobilead.util.AssetBitmapLoader;
import com.yq.bjbjhcrmj.vivo.R;

/**
 * 蒙版扩散动画类
 */
public class ClipRevealView extends AnimationBaseView {

    /**
     * Reused on every draw call to hold the visible band, so drawing allocates no new Rect.
     */
    private final Rect clipBounds = new Rect();
    /**
     * Reveal fraction: 0 shows only a band of twice headHeight around the middle, and 1 shows the
     * full height.
     */
    private float progress = 0f;
    private ValueAnimator progressAnimator;

    private final Drawable edgeDrawable;
    private final Drawable bodyDrawable;

    public ClipRevealView(Context context) {
        this(context, null);
    }

    public ClipRevealView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipRevealView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeDrawable = AssetBitmapLoader.loadDrawable(context, StringDecoder2.decode(new byte[]{}, 214));
        bodyDrawable = getResources().getDrawable(R.drawable.iua);
        setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Insets the body by 5% of the width on each side. For a 200 px wide view that is 10 px,
     * giving horizontal bounds 10..190.
     */
    private void drawBody(Canvas canvas) {
        int side = (int) (getWidth() * 0.05);
        bodyDrawable.setBounds(side, 0, getWidth() - side, getHeight());
        bodyDrawable.draw(canvas);
    }

    @Override
    public void cancelAnimation() {
        if (progressAnimator != null) {
            // A started animator still reports cancel and end to the listener here, because the
            // listener is removed only afterwards. Clearing the field lets startAnimation build a
            // fresh animator.
            progressAnimator.cancel();
            progressAnimator.removeListener(animatorListener);
            progressAnimator = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Saved so the clip set below is undone at the end and does not affect later drawing.
        int save = canvas.getSaveCount();
        int h = getHeight();
        int w = getWidth();
        int h2 = h >> 1;
        int headHeight = (int) (w * 0.06f);
        // Example: h = 400 and w = 200 give h2 = 200 and headHeight = 12. At progress 0 the band
        // is 188..212, at 0.5 it is 94..306, and at 1 it is 0..400.
        clipBounds.top = (int) ((h2 - headHeight) * (1 - progress));
        clipBounds.bottom = (int) (h2 + headHeight + (h2 - headHeight) * progress);
        clipBounds.left = 0;
        clipBounds.right = w;
        canvas.clipRect(clipBounds);
        drawBody(canvas);
        // Children draw after the body, so they sit on top of it but inside the same clip.
        super.draw(canvas);

        // Both edge strips are headHeight tall and lie just inside the band, so they move outward
        // with it.
        edgeDrawable.setBounds(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.top + headHeight);
        edgeDrawable.draw(canvas);
        edgeDrawable.setBounds(clipBounds.left, clipBounds.bottom - headHeight, clipBounds.right, clipBounds.bottom);
        edgeDrawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAnimationEnable(boolean enable) {
        super.setAnimationEnable(enable);
        if (!enable) {
            // Jumps to the fully revealed state without an animator, so this path produces no end
            // callback from this view.
            setProgress(1);
        }
    }

    @Override
    public void setAnimatorListener(Animator.AnimatorListener listener) {
        // Stored even when no animator exists yet, so startAnimation can attach it when it creates
        // one.
        this.animatorListener = listener;
        if (progressAnimator != null) {
            progressAnimator.addListener(listener);
        }
    }

    public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        this.progress = progress;
        invalidate();
    }


    @Override
    public void startAnimation() {
        // A second start while one is running is ignored.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            return;
        }

        // Animates from the current progress, so a partly revealed view resumes. At 1 no animator
        // is created and the listener is never called.
        if (progress < 1f) {
            progressAnimator = ValueAnimator.ofFloat(progress, 1f);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setProgress((float) animation.getAnimatedValue());
                }
            });
            progressAnimator.addListener(animatorListener);
            Path path = new Path();
            // The path starts at (0,0) and ends at (1,1), as PathInterpolator needs. With these
            // control points the motion starts faster than linear and slows toward the end of the
            // 200 ms.
            path.cubicTo(0, 0, 0.5f, 0.78f, 1, 1);
            progressAnimator.setInterpolator(new PathInterpolator(path));
            progressAnimator.setDuration(200);
            progressAnimator.start();
        }
    }
}
