// Stands in for the account and payment SDK's module and start-up reporter
// (com.vivo.unionsdk.dynamic.stability.StabilityReporter); the report's address belongs to the service,
// so each report is written to the log.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.dynamic.stability.record.StabilityRecord;
import com.vivo.unionsdk.utils.LOG;

public final class StabilityReporter {
    private static final String TAG = "StabilityReporter";

    private StabilityReporter() {
    }

    /** Start-up timings of the client loaded from loadFrom (0 plugin, 1 built in, 2 plugin failed, 3 timed out). */
    public static void report(Context context, int loadFrom, StabilityRecord record) {
        LOG.i(TAG, "client from " + loadFrom + ": " + record);
    }

    public static void report(Context context, int loadFrom, String moduleUrl, int type) {
        LOG.i(TAG, "module " + moduleUrl + " loaded from " + loadFrom + ", type " + type);
    }

    public static void reportStart(Context context, String versionCode) {
        LOG.i(TAG, "module install start, version " + versionCode);
    }

    public static void reportResult(Context context, int result, int code, String versionCode) {
        LOG.i(TAG, "module install result " + result + ", code " + code + ", version " + versionCode);
    }
}
