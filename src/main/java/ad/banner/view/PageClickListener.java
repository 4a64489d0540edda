/*
 * A click listener with all of its logic in the native onClick. The page given to the constructor
 * is dropped.
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class PageClickListener implements View.OnClickListener {

    static {
        TB6U4N8Xq.classes2Init0(984);
    }

    public PageClickListener(OnboardingPageView page) { }

    @Override
    public native void onClick(View view);

}
