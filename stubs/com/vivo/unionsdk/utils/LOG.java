// Stands in for the account and payment SDK's log helper (com.vivo.unionsdk.utils.LOG): writes through android.util.Log.
package com.vivo.unionsdk.utils;

import android.util.Log;

public final class LOG {
    /** Whether extra debug detail is logged; off in this build. */
    public static boolean DEBUG = false;

    private static LopPrefix prefix;

    public enum LopPrefix {
        SDKTOAPK
    }

    private LOG() {
    }

    public static void init(LopPrefix logPrefix) {
        prefix = logPrefix;
    }

    private static String tag(String tag) {
        return prefix == null ? tag : prefix.name() + tag;
    }

    public static void d(String tag, String msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag(tag), String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag(tag), String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag(tag), String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag(tag), String.valueOf(msg), tr);
    }
}
