// Stands in for the account and payment SDK's activity filter (com.vivo.unionsdk.ActivityFilter):
// tells the host's (game's) activities from the SDK's own pages.
package com.vivo.unionsdk;

import android.text.TextUtils;

public final class ActivityFilter {
    private static final String[] SDK_PACKAGES = {"com.vivo.unionsdk.", "com.vivo.sdkplugin."};

    private ActivityFilter() {
    }

    /** Whether the activity class belongs to the host rather than to the SDK. */
    public static boolean shouldFilter(String activityClassName) {
        if (TextUtils.isEmpty(activityClassName)) {
            return false;
        }
        for (String prefix : SDK_PACKAGES) {
            if (activityClassName.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    public static boolean matches(String activityClassName) {
        return shouldFilter(activityClassName);
    }
}
