package app.ad.callback;

import android.view.MotionEvent;

/**
 * Told the touches of a popup; implemented natively, so the method keeps its bound name.
 */
public interface TouchListener {
    void OoOOoo(MotionEvent event);
}
