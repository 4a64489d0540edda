// Stand-in for the ad SDK's ad validity check (com.vivo.mobilead.util.AdValidator), which the tree lacks: an ad
// is valid when it carries the app info (AdModel.getSplashInfo) that its callers read next.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public final class AdValidator {
    private AdValidator() {
    }

    public static boolean isValid(AdModel adModel) {
        return adModel != null && adModel.getSplashInfo() != null;
    }

    /** An app ad: one that downloads or opens an app (AdModel.isDownloadType) and carries the app's info. */
    public static boolean isAppAd(AdModel adModel) {
        return isValid(adModel) && adModel.isDownloadType();
    }

    /** The app's privacy details are shown for a download ad that carries its app info. */
    public static boolean shouldShowPrivacyPolicy(AdModel adModel) {
        return isAppAd(adModel);
    }
}
