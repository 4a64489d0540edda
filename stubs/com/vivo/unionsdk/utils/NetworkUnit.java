// Stands in for the account and payment SDK's network-state helper (com.vivo.unionsdk.utils.NetworkUnit).
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUnit {
    private NetworkUnit() {
    }

    @SuppressWarnings("deprecation")
    private static NetworkInfo active(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /** The platform's name of the active connection type, "" when offline. */
    @SuppressWarnings("deprecation")
    public static String getConnectionType(Context context) {
        NetworkInfo info = active(context);
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    @SuppressWarnings("deprecation")
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
