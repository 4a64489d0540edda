/*
 * Receives the vivo native ad callbacks for one request: the loaded NativeResponse list, the no-ad
 * error, clicks, shows and close. It keeps that request's AdData and the NativeAdManager. The
 * manager's access$ methods expose the stored ad views, the current activity and registerView.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.List;

import ads.overlay.host.AdData;

public class NativeAdEventListener implements NativeAdListener {
    public final AdData data;
    public final NativeAdManager manager;

    static {
        TB6U4N8Xq.classes2Init0(152);
    }

    public NativeAdEventListener(NativeAdManager manager, AdData data) {
        this.manager = manager;
        this.data = data;
    }

    @Override
    public native void onADLoaded(List<NativeResponse> nativeADs);

    @Override
    public native void onNoAD(AdError adError);

    @Override
    public native void onClick(NativeResponse nativeResponse);

    @Override
    public native void onAdShow(NativeResponse nativeResponse);

    @Override
    public native void onAdClose();
}
