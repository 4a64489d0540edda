// Stand-in for the ad SDK's web-view client of its landing pages (com.vivo.mobilead.web.AdWebViewClient), which the
// tree lacks: the apps that open a link's scheme, as the server's config would list them; it lists none here.
// It is made for an ad page's web view, its host view and its ad (whether the ad is a video, whether the page is
// interactive); otherwise it is the plain Android WebViewClient.
package com.vivo.mobilead.web;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vivo.ad.model.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdWebViewClient extends WebViewClient {
    public static final Map<String, String> schemePackageMap = new ConcurrentHashMap<>();

    protected final Context context;
    protected final WebView webView;
    protected final View hostView;
    protected final boolean isVideo;
    protected final boolean isInteract;
    protected final AdModel adModel;

    public AdWebViewClient(Context context, WebView webView, View hostView, boolean isVideo, boolean isInteract) {
        this(context, webView, hostView, isVideo, isInteract, null);
    }

    public AdWebViewClient(Context context, WebView webView, View hostView, boolean isVideo, boolean isInteract,
                           AdModel adModel) {
        this.context = context;
        this.webView = webView;
        this.hostView = hostView;
        this.isVideo = isVideo;
        this.isInteract = isInteract;
        this.adModel = adModel;
    }
}
