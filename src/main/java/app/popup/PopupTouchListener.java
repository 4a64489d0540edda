package app.popup;

import android.support.util.TB6U4N8Xq;
import android.view.MotionEvent;

/**
 * 触摸监听器
 */
public class PopupTouchListener implements app.ad.callback.TouchListener {

    public final PopupWindow popupWindow;

    static {
        TB6U4N8Xq.classes2Init0(55);
    }

    public PopupTouchListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public native void OoOOoo(MotionEvent event);

}
