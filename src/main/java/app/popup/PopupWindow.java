package app.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.support.util.TB6U4N8Xq;
import android.view.WindowManager;

import com.floating.window.core.util.TouchHelper;

/**
 * 弹窗
 **/
public class PopupWindow {
    public Context context;
    public PopupConfig config;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public TouchInterceptLayout container;
    public TouchHelper touchHelper;

    static {
        TB6U4N8Xq.classes2Init0(795);
    }

    public PopupWindow(Context context, PopupConfig config) {
        this.context = context;
        this.config = config;
    }

    public static WindowManager.LayoutParams getLayoutParams(PopupWindow popupWindow) {
        return popupWindow.layoutParams;
    }

    public static PopupConfig getConfig(PopupWindow popupWindow) {
        return popupWindow.config;
    }

    public static TouchInterceptLayout getContainer(PopupWindow popupWindow) {
        return popupWindow.container;
    }

    public static boolean isShowing(PopupWindow popupWindow) {
        return popupWindow.O0oO0O();
    }

    public static WindowManager getWindowManager(PopupWindow popupWindow) {
        return popupWindow.windowManager;
    }

    public static TouchHelper getTouchHelper(PopupWindow popupWindow) {
        return popupWindow.touchHelper;
    }

    public native void ooOO0O();

    @SuppressLint("ClickableViewAccessibility")
    public final native boolean OoOOoo();

    public final native Activity ooO0oooo();

    public final native void O0OOooOO();

    public final native boolean O0oO0O();

    public native PopupConfig oOooO0();

    public final native IBinder o0OOO0o();


    public native void Oo0(int gravity);
}
