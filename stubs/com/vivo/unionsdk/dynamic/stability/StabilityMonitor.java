// Stands in for the account and payment SDK's crash and error monitor (com.vivo.unionsdk.dynamic.stability.StabilityMonitor).
// The monitor's upload belongs to the service; here each error is written to the log.
package com.vivo.unionsdk.dynamic.stability;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public final class StabilityMonitor {
    private static final StabilityMonitor INSTANCE = new StabilityMonitor();
    private static final String TAG = "StabilityMonitor";

    private Context appContext;

    private StabilityMonitor() {
    }

    public static StabilityMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** An error the SDK caught; crash tells whether it would have ended the app. */
    public void report(Throwable t, boolean crash) {
        LOG.e(TAG, (crash ? "crash" : "error") + " in " + (appContext == null ? "?" : appContext.getPackageName()), t);
    }

    public void reportException(Throwable t, boolean crash) {
        report(t, crash);
    }

    public void record(Throwable t, boolean crash) {
        report(t, crash);
    }

    public void handleCrash(Throwable t, boolean crash) {
        report(t, crash);
    }
}
