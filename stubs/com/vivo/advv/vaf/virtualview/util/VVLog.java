// Stand-in for the ad SDK's virtual-view log, which the tree lacks: it writes to the Android log.
package com.vivo.advv.vaf.virtualview.util;

import android.util.Log;

public final class VVLog {
    private VVLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
