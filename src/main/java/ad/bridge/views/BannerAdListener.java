/*
 * Receives the vivo unified banner callbacks for one banner request. It holds three things: the
 * manager that made the request, that request's AdData, and the AdHost that displays it. Each
 * native callback can reach all three.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;
import android.view.View;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;

public class BannerAdListener implements UnifiedVivoBannerAdListener {

    public final BannerAdManager manager;
    public final AdData data;
    public final AdHost host;

    static {
        TB6U4N8Xq.classes2Init0(536);
    }

    public BannerAdListener(BannerAdManager manager, AdData param, AdHost host) {
        this.manager = manager;
        this.data = param;
        this.host = host;
    }

    @Override
    public native void onAdReady(View view);

    @Override
    public native void onAdClick();

    @Override
    public native void onAdClose();

    @Override
    public native void onAdFailed(VivoAdError adError);

    @Override
    public native void onAdShow();
}
