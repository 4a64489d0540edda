// Stand-in for the ad SDK's splash ad (com.vivo.mobilead.unified.splash.SplashAd), which the tree lacks: it keeps the listener
// it is handed; ads are not served in this build.
package com.vivo.mobilead.unified.splash;

import com.vivo.mobilead.unified.UnifiedAd;

public class SplashAd extends UnifiedAd {
    public void setAdListener(Object listener) {
        this.listener = listener;
    }
}
