package app.nativebridge2;

import android.util.Log;

/**
 * The app's log lines, written to the Android log.
 */
public class Analytics {

    public static void logVerbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
