/*
 * An image-cache load callback tied to one NativeAdView. Its two callbacks receive a key with
 * either a Bitmap or a String, and the view is the only state kept.
 */
package ad.bridge.views;

import android.graphics.Bitmap;
import android.support.util.TB6U4N8Xq;

import image.cache.ImageCache.LoadCallback;
import nativead.view.NativeAdView;

public class NativeAdImageListener implements LoadCallback {

    public final NativeAdView adView;

    static {
        TB6U4N8Xq.classes2Init0(16);
    }

    public NativeAdImageListener(NativeAdEventListener eventListener, NativeAdView adView) {
        this.adView = adView;
    }

    @Override
    public native void Oo0oO(String key, Bitmap bitmap);

    @Override
    public native void OoOOoo(String key, String value);
}
