package app.popup;

import android.content.Context;
import android.support.util.TB6U4N8Xq;

/**
 * 弹窗管理入口
 */
public class PopupManager {

    static {
        TB6U4N8Xq.classes2Init0(698);
    }

    public static native PopupBuilder Oo0o(Context activity);

    public static native void Oo0oO(String tag);

    public static native void OoOOoo(String tag);
}
