package app.popup;

import android.content.Context;
import android.support.util.TB6U4N8Xq;

import app.ad.callback.AdMarker;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 弹窗注册中心
 **/
public class PopupRegistry implements AdMarker {
    public static final PopupRegistry INSTANCE;
    public final ConcurrentHashMap<String, PopupWindow> popups = new ConcurrentHashMap<>();

    static {
        TB6U4N8Xq.classes2Init0(86);
        INSTANCE = new PopupRegistry();
    }

    public native boolean OoOOoo(Context activity, PopupConfig config);

    public native void Oo0o(String tag);

    public native void O0oO0O(String tag);

    public native PopupWindow Oo0oO(String tag);

    public native void ooO0oooo(String tag);

}
