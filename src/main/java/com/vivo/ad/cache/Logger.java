/*
 * Writes Android log entries only while debugEnabled is true, prefixing each tag with a string
 * from StringDecoder.
 */
package com.vivo.ad.cache;

import app.security.crypto.codec.text.StringDecoder;

import android.util.Log;

public class Logger {
    public static boolean debugEnabled = false;

    public static void log(String tag, String msg) {
        if (debugEnabled) Log.i(StringDecoder.decryptString(new byte[] {}, 115) + tag, msg);
    }

    public static void logError(String tag, String msg, Throwable tr) {
        if (debugEnabled) Log.e(StringDecoder.decryptString(new byte[] {}, 116) + tag, msg, tr);
    }
}
