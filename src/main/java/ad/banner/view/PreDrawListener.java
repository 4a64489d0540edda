/*
 * Bound to one page and one ImageItem. Under ViewTreeObserver.OnPreDrawListener, the boolean
 * returned from the native onPreDraw decides whether the current drawing pass goes ahead, and
 * returning false cancels that frame.
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;
import android.view.ViewTreeObserver;

import com.media.ImageItem;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final OnboardingPageView page;

    public final ImageItem imageItem;

    static {
        TB6U4N8Xq.classes2Init0(355);
    }

    public PreDrawListener(OnboardingPageView page, ImageItem imageItem) {
        this.page = page;
        this.imageItem = imageItem;
    }

    @Override
    public native boolean onPreDraw();

}
