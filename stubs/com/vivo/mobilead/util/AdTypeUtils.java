// Stand-in for the ad SDK's ad-type helper (com.vivo.mobilead.util.AdTypeUtils), which the tree lacks.
package com.vivo.mobilead.util;

import com.vivo.ad.model.AdModel;

public final class AdTypeUtils {
    private AdTypeUtils() {
    }

    /** Whether the list of ad types holds the type. */
    public static boolean contains(int[] types, int type) {
        if (types != null) {
            for (int t : types) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A download ad: one that downloads or opens an app. */
    public static boolean isDownloadAd(AdModel adModel) {
        return adModel != null && adModel.isDownloadType();
    }

    /** An app ad: a download ad that carries the app's info. */
    public static boolean isAppAdType(AdModel adModel) {
        return AdValidator.isAppAd(adModel);
    }
}
