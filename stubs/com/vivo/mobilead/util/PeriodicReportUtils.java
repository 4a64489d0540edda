// Stand-in for the ad SDK's periodic device report (com.vivo.mobilead.util.PeriodicReportUtils), which the tree
// lacks: the server switches it on; until then it is off, and it keeps the time it last ran.
package com.vivo.mobilead.util;

import android.content.Context;

public final class PeriodicReportUtils {
    private static volatile long lastReportTime;

    private PeriodicReportUtils() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isIntervalElapsed() {
        return lastReportTime == 0L;
    }

    public static void saveReportTime(long time) {
        lastReportTime = time;
    }

    /** What the report would collect: nothing without the server's list. */
    public static String collectInfo(Context context) {
        return "";
    }
}
