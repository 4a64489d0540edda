/*
 * Receives the vivo float-icon callbacks for one icon request. It keeps the FloatIconAdManager and
 * that request's AdData. The manager's access$ methods give it a path to the icon array and the
 * two icon flags.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

import ads.overlay.host.AdData;

public class FloatIconAdListener implements UnifiedVivoFloatIconAdListener {

    public final AdData data;
    public final FloatIconAdManager manager;

    static {
        TB6U4N8Xq.classes2Init0(257);
    }

    public FloatIconAdListener(FloatIconAdManager manager, AdData param) {
        this.manager = manager;
        this.data = param;
    }

    @Override
    public native void onAdReady();

    @Override
    public native void onAdClick();

    @Override
    public native void onAdClose();

    @Override
    public native void onAdFailed(VivoAdError adError);

    @Override
    public native void onAdShow();
}
