/*
 * An AdData close listener holding the NativeAdEventListener of one native ad request. Through it,
 * onClose can reach that request's data and manager.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

import ads.overlay.host.AdData.AdCloseListener;

public class NativeAdCloseCallback implements AdCloseListener {
    public final NativeAdEventListener eventListener;

    static {
        TB6U4N8Xq.classes2Init0(147);
    }

    public NativeAdCloseCallback(NativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public native void onClose();
}
