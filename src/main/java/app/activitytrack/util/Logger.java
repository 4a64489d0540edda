package app.activitytrack.util;

import android.util.Log;

import app.activitytrack.net.http.Request;

/**
 * The tracking utilities' log lines, written to the Android log. Lines without a tag of their
 * own go under TAG.
 */
public class Logger {
    public static final String TAG = Logger.class.getSimpleName();

    public static void logArgs(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logMessage(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logFormat(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public static void logException(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /**
     * One line naming the request: its method and URL.
     */
    public static String describe(Request request) {
        return request.getMethod() + " " + request.getUrl();
    }
}
