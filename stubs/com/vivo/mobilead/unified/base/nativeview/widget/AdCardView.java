// Stand-in for the ad SDK's template end card, which the tree lacks: a virtual view drawn by the ad page of
// the tree (com.vivo.mobilead.unified.base.view.overlay.AdWebView2), to which it hands each call.
package com.vivo.mobilead.unified.base.nativeview.widget;

import com.vivo.ad.model.AdModel;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.view.overlay.AdWebView2;
import com.vivo.mobilead.unified.base.view.overlay.WebCallback;

public class AdCardView extends NativeViewBase {
    private final AdWebView2 webView;

    public AdCardView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        webView = new AdWebView2(context.forViewConstruction());
        __mNative = webView;
    }

    /** Loads the ad's page. */
    public void bindData(AdModel adModel, String sourceId, BackUrlInfo backUrlInfo, int adType, int position) {
        webView.loadAd(adModel, sourceId, backUrlInfo, adType, position);
    }

    public void setCallback(WebCallback callback) {
        webView.setWebCallback(callback);
    }

    /** Whether the page is an interactive one. */
    public void setPaused(boolean interactive) {
        webView.setInteract(interactive);
    }

    /** Whether the page may use the offline package. */
    public void setClickEnabled(boolean enabled) {
        webView.setSmartH5(enabled);
    }

    /** Mutes the page. */
    public void setFlag(boolean mute) {
        webView.setMute(mute);
    }

    /** Where the card was opened from. */
    public void setProgress(int from) {
        webView.setFrom(from);
    }

    /** The page's preload state. */
    public void setCardState(int state) {
        webView.setPreloadFlag(state);
    }

    public void startPlay() {
        webView.preload();
    }

    /** Resumes the page. */
    public void recycleResources() {
        webView.resume();
    }

    /** Puts the card back as before it showed: its page paused and the card gone. */
    public void resetState() {
        webView.pause();
        setVisibility(GONE);
    }

    public void destroy() {
        webView.destroy();
    }
}
