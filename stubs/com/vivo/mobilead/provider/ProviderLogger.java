// Stand-in for the ad SDK's provider log (com.vivo.mobilead.provider.ProviderLogger): writes to android.util.Log.
package com.vivo.mobilead.provider;

import android.util.Log;

public class ProviderLogger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
