// Stand-in for the ad SDK's reward-video ad (com.vivo.mobilead.unified.reward.RewardAd), which the tree lacks: it keeps the listener
// it is handed; ads are not served in this build.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.UnifiedAd;

public class RewardAd extends UnifiedAd {
    public void setAdListener(Object listener) {
        this.listener = listener;
    }
}
