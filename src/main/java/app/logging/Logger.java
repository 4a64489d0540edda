/*
 * Static wrappers over android.util.Log that pass the caller's tag and message straight through.
 * The three WithError variants also pass the throwable, so Log prints its stack trace.
 */
package app.logging;

import android.util.Log;

/**
 * Writes the SDK's log lines to logcat, one method per level.
 */
public final class Logger {
    /**
     * Private, so the class is used only through its static methods.
     */
    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debugWithError(String tag, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void warnWithError(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void errorWithError(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
