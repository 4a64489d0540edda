/*
 * A Runnable that keeps only a RelativeLayout and does its work in the native run(). The page
 * given to the constructor is not stored.
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;
import android.widget.RelativeLayout;

public class LayoutRunnable implements Runnable {

    public final RelativeLayout layout;

    static {
        TB6U4N8Xq.classes2Init0(39);
    }

    public LayoutRunnable(OnboardingPageView page, RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public native void run();

}
