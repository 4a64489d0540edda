package app.popup;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;
import android.view.MotionEvent;
import android.view.View;

import app.ad.callback.BannerListener;
import com.floating.window.core.model.ConfigData;
import com.floating.window.core.view.FloatingContainer;

/**
 * 弹窗控制器（单例模式）
 */
public class PopupController {
    public FloatingContainer popupWindow; // 当前弹窗容器
    public boolean showing = false;       // 是否正在显示

    static {
        TB6U4N8Xq.classes2Init0(1007);
    }

    // 获取单例
    public static native PopupController Oo0oO();

    public static final class Holder {
        public static final PopupController INSTANCE = new PopupController();
    }

    // 广告事件监听
    public final BannerListener adCallback = new BannerListener() {
        static {
            TB6U4N8Xq.classes2Init0(298);
        }

        @Override
        public native void O0oO0O(View view);

        @Override
        public native void Oo0o(View view);

        @Override
        public native void Oo0oO(View view);

        @Override
        public native void OoOOoo(View view, MotionEvent event);

        @Override
        public native void dismiss();
    };


    public native void Oo0o(ConfigData dfg);


    public native void OoOOoo(Activity activity);


}
