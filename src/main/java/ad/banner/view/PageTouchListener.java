/*
 * A touch listener that keeps no state. Under View.OnTouchListener, the boolean from the native
 * onTouch tells Android whether the event was consumed.
 */
package ad.banner.view;

import android.support.util.TB6U4N8Xq;
import android.view.MotionEvent;
import android.view.View;

public class PageTouchListener implements View.OnTouchListener {

    static {
        TB6U4N8Xq.classes2Init0(709);
    }

    public PageTouchListener(OnboardingPageView page) {
    }

    @Override
    public native boolean onTouch(View view, MotionEvent motionEvent);

}
