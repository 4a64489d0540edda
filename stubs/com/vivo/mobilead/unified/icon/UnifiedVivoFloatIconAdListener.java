// Stand-in for the ad SDK's float icon ad listener (com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener).
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdReady();

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError adError);

    void onAdShow();
}
