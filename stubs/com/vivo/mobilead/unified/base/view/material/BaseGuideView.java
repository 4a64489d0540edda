// Stand-in for the ad SDK's base of the material ad's guide frames, which the tree lacks: a guide
// animates by a swing, which starting or stopping its animation starts or stops.
package com.vivo.mobilead.unified.base.view.material;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseGuideView extends AnimationBaseView {
    public BaseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void startSwing();

    public abstract void stopAnimation();

    @Override
    public void startAnimation() {
        startSwing();
    }

    @Override
    public void cancelAnimation() {
        stopAnimation();
    }
}
