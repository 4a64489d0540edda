package ad.banner.view;

import android.support.util.TB6U4N8Xq;
import android.view.View;

/**
 * Click listener holding a final page reference that onClick can use.
 */
public class ActionClickListener implements View.OnClickListener {

    public final OnboardingPageView page;

    static {
        TB6U4N8Xq.classes2Init0(178);
    }

    public ActionClickListener(OnboardingPageView page) {
        this.page = page;
    }

    @Override
    public native void onClick(View view);

}
