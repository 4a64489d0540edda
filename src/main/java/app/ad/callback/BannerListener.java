package app.ad.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Told the events of a popup's view; implemented natively, so the methods keep their bound names.
 */
public interface BannerListener {
    void O0oO0O(View view);

    void Oo0o(View view);

    void Oo0oO(View view);

    void OoOOoo(View view, MotionEvent event);

    void dismiss();
}
