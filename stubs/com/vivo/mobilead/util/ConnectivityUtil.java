// Stand-in for the ad SDK's connectivity helper (com.vivo.mobilead.util.ConnectivityUtil), which the tree lacks:
// whether traffic goes through a VPN, the networks that are connected, and the location state the SDK's
// location lookup last set (state) with whether it is still to be reported (flag); nothing sets them in this build.
package com.vivo.mobilead.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public final class ConnectivityUtil {
    public static volatile int state;
    public static volatile boolean flag;

    private ConnectivityUtil() {
    }

    private static ConnectivityManager manager(Context context) {
        return context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isUsingVpn(Context context) {
        ConnectivityManager cm = manager(context);
        if (cm == null) {
            return false;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static List<Network> getActiveNetworks(Context context) {
        List<Network> result = new ArrayList<>();
        ConnectivityManager cm = manager(context);
        if (cm != null) {
            for (Network network : cm.getAllNetworks()) {
                NetworkInfo info = cm.getNetworkInfo(network);
                if (info != null && info.isConnected()) {
                    result.add(network);
                }
            }
        }
        return result;
    }
}
