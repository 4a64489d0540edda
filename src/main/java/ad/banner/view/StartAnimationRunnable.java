/*
 * A Runnable that holds a single page as a public final field and does all of its work in the
 * native run().
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;

public class StartAnimationRunnable implements Runnable {

    public final OnboardingPageView page;

    static {
        TB6U4N8Xq.classes2Init0(432);
    }

    public StartAnimationRunnable(OnboardingPageView page) {
        this.page = page;
    }

    @Override
    public native void run();

}
