// Stand-in for the ad SDK's JavaScript interface of a landing page's light components, which the
// tree lacks: it ties the page's web view to the components' listener; the page's own calls are
// not here.
package com.vivo.mobilead.unified.base.callback;

import android.content.Context;
import android.webkit.WebView;

public class ComponentsJsInterface {
    private final Context context;
    private final WebView webView;
    private final ComponentsListener listener;

    public ComponentsJsInterface(Context context, WebView webView, ComponentsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }
}
