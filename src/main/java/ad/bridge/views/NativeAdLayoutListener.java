/*
 * A global-layout listener holding one native video view, the vivo container around it and the
 * NativeAdManager. onGlobalLayout can use all three each time the view tree's layout changes. This
 * can happen more than once while the listener stays registered.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;
import android.view.ViewTreeObserver;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class NativeAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NativeVideoView videoView;
    public final VivoNativeAdContainer container;
    public final NativeAdManager manager;

    static {
        TB6U4N8Xq.classes2Init0(787);
    }

    public NativeAdLayoutListener(NativeAdManager manager, NativeVideoView videoView, VivoNativeAdContainer container) {
        this.manager = manager;
        this.videoView = videoView;
        this.container = container;
    }

    @Override
    public native void onGlobalLayout();
}
