package app.popup;

import android.support.util.TB6U4N8Xq;
import android.view.View;

import app.ad.callback.CompleteCallback;

/**
 * 视图移除监听器
 */
public class ViewDetachListener implements CompleteCallback {
    public final View view;
    public final PopupWindow popupWindow;

    static {
        TB6U4N8Xq.classes2Init0(210);
    }

    public ViewDetachListener(PopupWindow popupWindow, View view) {
        this.popupWindow = popupWindow;
        this.view = view;
    }

    @Override
    public native void OoOOoo();
}
