// Stand-in for the ad SDK's web-view client of its landing pages (com.vivo.mobilead.web.AdWebViewClient), which the
// tree lacks: the apps that open a link's scheme, as the server's config would list them; it lists none here.
package com.vivo.mobilead.web;

import android.webkit.WebViewClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdWebViewClient extends WebViewClient {
    public static final Map<String, String> schemePackageMap = new ConcurrentHashMap<>();
}
