/*
 * Wraps android.util.Log so every error and info line gets a decoded prefix on its tag and returns
 * Log's own int result.
 */
package com.vivo.secboxsdk.util;

import app.security.crypto.codec.text.StringDecoder2;

import android.util.Log;

/**
 * 对Log进行封装的工具类
 */
public final class SecLog {

    private static String addTag(String tag) {
        // String.valueOf turns a null tag into "null" before the prefix is joined.
        String t = String.valueOf(tag);
        String tagPrefix = StringDecoder2.decode(new byte[]{}, 78);
        return tagPrefix.concat(t);
    }

    public static int logError(String tag, String msg) {
        return Log.e(addTag(tag), msg);
    }

    public static int logInfo(String tag, String msg) {
        return Log.i(addTag(tag), msg);
    }

    public static int logErrorWithCause(String tag, String msg, Throwable tr) {
        return Log.e(addTag(tag), msg, tr);
    }

}
