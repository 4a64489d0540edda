// Stand-in for the ad SDK's base of the material ad's animated frames, which the tree lacks: a
// frame that holds the ad's content, the listener told of its animation, and whether it animates.
// Each kind says how it starts and stops.
package com.vivo.mobilead.unified.base.view.material;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AnimationBaseView extends FrameLayout {
    protected Animator.AnimatorListener animatorListener;
    protected boolean animationEnable = true;

    public AnimationBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the ad's content in the frame. */
    public void addContent(View content) {
        addView(content);
    }

    public void setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }

    public abstract void startAnimation();

    public abstract void cancelAnimation();
}
