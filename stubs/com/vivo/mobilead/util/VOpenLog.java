// Stand-in for the ad SDK's log helper (com.vivo.mobilead.util.VOpenLog), which the tree lacks: writes to logcat.
package com.vivo.mobilead.util;

import android.util.Log;

public final class VOpenLog {
    private VOpenLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
