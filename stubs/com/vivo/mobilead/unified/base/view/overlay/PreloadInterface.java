// Stand-in for the ad SDK's preload interface of an ad page, which the tree lacks: it keeps the
// preload state the host sets, which the page reads through JavaScript.
package com.vivo.mobilead.unified.base.view.overlay;

import android.webkit.JavascriptInterface;

public class PreloadInterface {
    private volatile int preloadState;

    public void setPreloadState(int state) {
        this.preloadState = state;
    }

    @JavascriptInterface
    public int getPreloadState() {
        return preloadState;
    }
}
