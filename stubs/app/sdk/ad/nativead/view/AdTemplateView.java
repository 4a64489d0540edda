// Stand-in for the native ad SDK's template view (app.sdk.ad.nativead.view.AdTemplateView): a
// FrameLayout that keeps the ad view it renders for, with the ad data and bitmap its subclasses
// fill in. The hooks that only some templates have do nothing here.
package app.sdk.ad.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import ads.overlay.host.AdData;
import ads.overlay.host.AdHost;
import nativead.view.NativeAdView;

public abstract class AdTemplateView extends FrameLayout {
    protected NativeAdView nativeAdView;
    protected AdData adData;
    protected Bitmap bitmap;

    public AdTemplateView(Context context, NativeAdView nativeAdView) {
        super(context);
        this.nativeAdView = nativeAdView;
    }

    public abstract void O0OOooOO(Bitmap bitmap);

    public abstract String O0oO0O();

    public abstract void OOoOo(View view);

    public abstract void OoOOoo();

    public abstract void OooO0oo(AdHost host, String url);

    public abstract void o0OOO0o();

    public abstract boolean oOooO0();

    public void Oo0o(AdHost host) {
    }

    public void ooOO0O(int position) {
    }

    public void onClick() {
    }
}
