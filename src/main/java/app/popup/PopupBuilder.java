package app.popup;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;
import android.view.View;

import app.ad.callback.BannerListener;

/**
 * 弹窗构建器
 */
public class PopupBuilder {
    public final Activity activity;
    public final PopupConfig config = new PopupConfig();

    static {
        TB6U4N8Xq.classes2Init0(745);
    }

    public PopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public native PopupBuilder Oo0o(String tag);

    public native void O0oO0O();


    public native PopupBuilder Oo0oO(View anchor);

    public native PopupBuilder OoOOoo(BannerListener listener);
}
