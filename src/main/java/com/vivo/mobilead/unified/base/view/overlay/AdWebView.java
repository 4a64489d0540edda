/*
 * Shows ad web content with a transparent background, raised to the front of its parent.
 * setLightComponentsListener exposes a ComponentsJsInterface to page scripts under a fixed name,
 * but only for a non-null listener. loadAd stores the model, copies the slot's cookie setting and
 * installs a client that reports page load errors under the given key. The static getAdModel lets
 * that anonymous client read the stored model.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.webkit.WebView;

import com.vivo.ad.model.AdConfig;
import com.vivo.ad.model.AdModel;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S9View;
import com.vivo.mobilead.unified.base.callback.ComponentsJsInterface;
import com.vivo.mobilead.unified.base.callback.ComponentsListener;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.web.AdWebViewClient;

public class AdWebView extends CommonWebView implements S9View {
    private String bridgeName = StringDecoder.decode(new byte[]{}, 230);
    private String interfaceName = StringDecoder2.decode(new byte[]{30}, 42);
    private String scriptName = StringDecoder.decode(new byte[]{}, 105);
    private AdModel adModel;
    private ComponentsListener lightListener;

    public AdWebView(Context context) {
        super(context, false);
        initView();
    }

    private void initView() {
        setBackgroundColor(0);
        bringToFront();
    }

    public void setLightComponentsListener(ComponentsListener componentsListener) {
        this.lightListener = componentsListener;
        if (this.lightListener != null) {
            // Each call with a non-null listener registers a new interface object under the same
            // name. A null listener registers nothing.
            addJavascriptInterface(new ComponentsJsInterface(getContext(), this, this.lightListener),
                    StringDecoder.decode(new byte[]{}, 56));
        }
    }

    public void loadAd(AdModel model, final String reportKey) {
        this.adModel = model;
        // A null model only clears the stored field; the web view client already set stays in
        // place.
        if (model != null) {
            AdConfig config = model.getSlotInfo();
            if (config != null) {
                isCookieAccess = config.isCookieAccessEnabled();
            }
            setWebViewClient(new AdWebViewClient(getContext(), this, this, model.isVideoType(), false, model) {
                @Override
                public void onReceivedError(WebView webView, int i, String s, String s1) {
                    super.onReceivedError(webView, i, s, s1);
                    // Reports after the base client has handled the error, using whatever model
                    // the field holds when the error arrives.
                    AdReportHelper.reportAdError(AdWebView.getAdModel(AdWebView.this), reportKey, 1, 1);
                }
            });
        }
    }

    public static AdModel getAdModel(AdWebView adWebView) {
        return adWebView.adModel;
    }
}
