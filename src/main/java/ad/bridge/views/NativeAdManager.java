/*
 * Manages vivo native feed ads for the host: loading, registering views, closing and clearing,
 * plus pause, resume and destroy handling. Per-request state lives in three int-keyed
 * SparseArrays, holding NativeAdView objects, Views and AdData. There is also one video view and
 * the current activity. The constructor hooks the application's activity lifecycle. Helpers reach
 * the current activity, two of the arrays and the private registerView through the static access$
 * methods.
 */
package ad.bridge.views;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.util.TB6U4N8Xq;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.view.NativeVideoView;

import java.util.List;

import app.sdk.runtime.SdkManager;
import ads.overlay.host.AdData;
import nativead.view.NativeAdView;

public class NativeAdManager {

    private final static String TAG = null;
    private SparseArray<NativeAdView> mNativeBeans = new SparseArray<>();
    private SparseArray<View> mNativeViews = new SparseArray<>();
    private SparseArray<AdData> msgParams = new SparseArray<>();
    private NativeVideoView tVideoView;
    private boolean isFirstTime = true;
    private int plaqueWidth = -1;
    /**
     * Public, so callers can read or set this flag directly without an accessor.
     */
    public boolean isQQVideo;
    private Activity currentActivity;

    static {
        TB6U4N8Xq.classes2Init0(271);
    }

    /**
     * Requires SdkManager's shared instance to already hold an Application, since the registration
     * dereferences it. Every new NativeAdManager registers a separate callback object, so several
     * instances would each receive every lifecycle event.
     */
    public NativeAdManager() {
        SdkManager.getSharedInstance().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            static {
                TB6U4N8Xq.classes2Init0(130);
            }

            @Override
            public native void onActivityCreated(Activity activity, Bundle savedInstanceState);

            @Override
            public native void onActivityStarted(Activity activity);

            @Override
            public native void onActivityResumed(Activity activity);

            @Override
            public native void onActivityPaused(Activity activity);

            @Override
            public native void onActivityStopped(Activity activity);

            @Override
            public native void onActivitySaveInstanceState(Activity activity, Bundle outState);

            @Override
            public native void onActivityDestroyed(Activity activity);
        });
    }

    // Accessors used by the helper classes of this manager.
    public static Activity access$000(NativeAdManager manager) {
        return manager.currentActivity;
    }

    public static SparseArray access$100(NativeAdManager manager) {
        return manager.mNativeViews;
    }

    public static SparseArray access$200(NativeAdManager manager) {
        return manager.mNativeBeans;
    }

    /**
     * Lets helpers outside the class invoke the private registerView. It passes the parent, its
     * views, the request, layout params and the NativeAdView.
     */
    public static void access$300(NativeAdManager manager, ViewGroup parent, List selfViewList, AdData param,
            ViewGroup.LayoutParams lp, NativeAdView nativeKey) {
        manager.registerView(parent, selfViewList, param, lp, nativeKey);
    }

    /**
     * 加载信息流广告
     */
    public native void loadNativeAD(AdData param);

    /**
     * clear
     */
    public native void clearTimeOutAd(AdData mAdParam);

    public native void loadAD(AdData mAdParam);

    /**
     * 关闭信息流
     */
    public native void closeMsg(AdData mAdParam);

    /**
     * 注册广告
     */
    private native void registerView(ViewGroup parent, List<View> selfViewList, AdData param, ViewGroup.LayoutParams lp, NativeAdView nativeKey);

    public native void onPause();

    public native void onResume();

    public native void onDestroy();
}
