package app.activitytrack.net.config;

import android.util.Log;

/**
 * Reports tracking events; here they go to the Android log, as no report server is named.
 */
public class Reporter {
    public static final String TAG = Reporter.class.getSimpleName();

    public static void report(int type, int status, Object extra) {
        Log.i(TAG, type + " " + status + " " + extra);
    }

    public void report(String event, int count) {
        Log.i(TAG, event + " " + count);
    }
}
