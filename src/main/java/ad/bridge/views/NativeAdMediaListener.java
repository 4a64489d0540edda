/*
 * Receives video playback events from the vivo SDK for one native ad: start, play, pause, caching,
 * completion and error. The NativeAdView is the only state this object gives its callbacks.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import nativead.view.NativeAdView;

public class NativeAdMediaListener implements MediaListener {

    public final NativeAdView adView;

    static {
        TB6U4N8Xq.classes2Init0(194);
    }

    public NativeAdMediaListener(NativeAdEventListener eventListener, NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public native void onVideoStart();

    @Override
    public native void onVideoPause();

    @Override
    public native void onVideoCompletion();

    @Override
    public native void onVideoCached();

    @Override
    public native void onVideoError(VivoAdError error);

    @Override
    public native void onVideoPlay();
}
