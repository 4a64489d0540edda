/*
 * Checks that an ad request carries a configuration with both an app id and a placement id.
 */
package app.activitytrack.util;

import android.text.TextUtils;

import app.activitytrack.ad.AdRequestInfo;

public class ConfigChecker {

    /**
     * 判断广告配置是否有效
     */
    public static boolean isConfigValid(AdRequestInfo adInfo) {
        // TextUtils.isEmpty is true for both null and "", so any missing piece gives false.
        if (adInfo == null
                || adInfo.getConfig() == null
                || TextUtils.isEmpty(adInfo.getConfig().appId)
                || TextUtils.isEmpty(adInfo.getConfig().placementId)) {
            return false;
        }

        return true;
    }


}
