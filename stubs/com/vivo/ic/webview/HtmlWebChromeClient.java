// Stand-in for the web-view library's chrome client (com.vivo.ic.webview), which the tree lacks: the
// plain Android WebChromeClient, made for a context.
package com.vivo.ic.webview;

import android.content.Context;
import android.webkit.WebChromeClient;

public class HtmlWebChromeClient extends WebChromeClient {
    protected final Context context;

    public HtmlWebChromeClient(Context context) {
        this.context = context;
    }
}
