package app.popup;

import android.support.util.TB6U4N8Xq;

/**
 * 弹窗显示任务
 */

public class ShowRunnable implements Runnable {
    public final PopupWindow popupWindow;

    static {
        TB6U4N8Xq.classes2Init0(1057);
    }

    public ShowRunnable(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public native void run();
}
