/*
 * Click listener that holds one OnboardingPageView; its static block calls classes2Init0 with 384
 * at class load, and each click runs the native onClick.
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final OnboardingPageView target;

    static {
        TB6U4N8Xq.classes2Init0(384);
    }

    public ActionClickListener(OnboardingPageView target) {
        this.target = target;
    }

    @Override
    public final native void onClick(View view);
}
