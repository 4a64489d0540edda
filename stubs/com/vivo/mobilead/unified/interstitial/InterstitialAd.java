// Stand-in for the ad SDK's interstitial ad (com.vivo.mobilead.unified.interstitial.InterstitialAd), which the tree lacks: it keeps the listener
// it is handed; ads are not served in this build.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.UnifiedAd;

public class InterstitialAd extends UnifiedAd {
    public void setAdListener(Object listener) {
        this.listener = listener;
    }
}
