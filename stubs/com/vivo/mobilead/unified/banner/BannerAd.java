// Stand-in for the ad SDK's banner ad (com.vivo.mobilead.unified.banner.BannerAd), which the tree lacks: it keeps the listener
// it is handed; ads are not served in this build.
package com.vivo.mobilead.unified.banner;

import com.vivo.mobilead.unified.UnifiedAd;

public class BannerAd extends UnifiedAd {
    public void setAdListener(Object listener) {
        this.listener = listener;
    }
}
