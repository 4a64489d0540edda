// Stand-in for the ad SDK's reward-video ad listener (com.vivo.mobilead.unified.reward
// .UnifiedVivoRewardVideoAdListener), which the tree lacks: told when the ad shows, is clicked, earns its
// reward and is closed.
package com.vivo.mobilead.unified.reward;

public interface UnifiedVivoRewardVideoAdListener {
    void onAdShow();

    void onAdClick();

    void onRewardVerify();

    void onAdClose();
}
