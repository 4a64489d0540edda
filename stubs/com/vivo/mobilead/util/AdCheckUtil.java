// Stand-in for the ad SDK's ad checks (com.vivo.mobilead.util.AdCheckUtil), which the tree lacks. The flags they
// read come with the server's ad data, which this build does not have: no ad is an audio ad, a second-jump ad
// or eligible for the extra check, and there is no check result.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public final class AdCheckUtil {
    private AdCheckUtil() {
    }

    public static boolean isAudioAd(AdModel adModel) {
        return false;
    }

    public static boolean isSecondJumpAd(AdModel adModel) {
        return false;
    }

    public static boolean isEligible(AdModel adModel) {
        return false;
    }

    public static Object getCheckResult(AdModel adModel) {
        return null;
    }

    // Whether the play tip goes once the video is over, and whether the ad keeps it anyway: flags of the
    // server's ad data too (read by the native video ad view).
    public static boolean shouldHideTip(AdModel adModel) {
        return false;
    }

    public static boolean keepsTip(AdModel adModel) {
        return false;
    }

    // The ad's type code (read by the reward video view to show its mute toggle).
    public static int getAdTypeCode(AdModel adModel) {
        return adModel == null ? -1 : adModel.getAdType();
    }
}
