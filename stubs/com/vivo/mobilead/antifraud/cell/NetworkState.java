// Stand-in for the anti-fraud SDK's network state check (com.vivo.mobilead.antifraud.cell.NetworkState).
package com.vivo.mobilead.antifraud.cell;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.mobilead.antifraud.context.AppContextHolder;

public final class NetworkState {

    /** Whether the device has no connected network. */
    public static boolean isOffline() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return true;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info == null || !info.isConnected();
        } catch (Exception e) {
            return true;
        }
    }
}
