// Stand-in for the ad SDK's check that a download asked by an ad page may go ahead, which the tree
// lacks: it may when the page's web view is there and shown.
package com.vivo.mobilead.unified.base.view.overlay;

import android.view.View;

import com.vivo.ic.webview.CommonWebView;

public final class DownloadGuard {
    private DownloadGuard() {
    }

    public static boolean isSourceValid(int sourceType, CommonWebView webView) {
        return webView != null && webView.getVisibility() == View.VISIBLE;
    }
}
