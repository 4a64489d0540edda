// Stand-in for the ad SDK's reader of the system's device-id provider (com.vivo.mobilead.provider.DeviceIdUtils):
// the provider is not in this build, so there are no ids and no tracking state.
package com.vivo.mobilead.provider;

import android.content.Context;

public class DeviceIdUtils {
    public static String getOaid(Context context) {
        return null;
    }

    public static String getVaid(Context context) {
        return null;
    }

    public static String getTrackingStatus(Context context) {
        return null;
    }
}
