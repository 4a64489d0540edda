/*
 * A download-tracker callback invoked with a NativeAdHolder, the views to bind and frame layout
 * params. It keeps the NativeAdEventListener and the NativeAdView. Through the listener's manager,
 * registration can reach registerView via access$300.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import nativead.view.AdDownloadTracker.AdRegisterCallback;
import nativead.view.NativeAdHolder;
import nativead.view.NativeAdView;

public class NativeAdRegistrar implements AdRegisterCallback {

    public final NativeAdEventListener eventListener;
    public final NativeAdView adView;

    static {
        TB6U4N8Xq.classes2Init0(8);
    }

    public NativeAdRegistrar(NativeAdEventListener eventListener, NativeAdView adView) {
        this.eventListener = eventListener;
        this.adView = adView;
    }

    @Override
    public native void registerAd(NativeAdHolder holder, List<View> viewList, FrameLayout.LayoutParams lp);
}
