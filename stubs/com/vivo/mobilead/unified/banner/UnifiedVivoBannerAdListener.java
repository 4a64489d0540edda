// Stand-in for the ad SDK's banner ad listener (com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener).
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);

    void onAdClick();

    void onAdClose();

    void onAdFailed(VivoAdError adError);

    void onAdShow();
}
