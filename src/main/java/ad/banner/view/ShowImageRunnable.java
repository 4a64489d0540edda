/*
 * A Runnable that keeps a reference to one page and performs its step in the native run().
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;

public class ShowImageRunnable implements Runnable {

    public final OnboardingPageView page;

    static {
        TB6U4N8Xq.classes2Init0(6);
    }

    public ShowImageRunnable(OnboardingPageView page) { this.page = page; }

    @Override
    public native void run();

}
