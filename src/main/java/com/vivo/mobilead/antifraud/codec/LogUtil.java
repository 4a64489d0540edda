/*
 * Gates Android log output behind a static enabled flag and a numeric level threshold. Each public
 * method builds its text through formatMessage, which expands String[] arguments with joinArray,
 * applies String.format and prefixes the current thread id.
 */
package com.vivo.mobilead.antifraud.codec;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.util.Log;

public final class LogUtil {
    /**
     * A call is logged only when level is at most the call's own threshold. With the default 5,
     * warn (5) and error (6) print, while info (4), debug (3) and verbose (2) do not.
     */
    private static int level = 5;
    /**
     * Starts false, so debug, info, warn, error, verbose and printException print nothing until it
     * is set true.
     */
    private static boolean enabled;
    public static String tag;

    static {
        // Computed once at class load. The logging methods ignore it and use their own tag
        // parameter.
        tag = AntiFraudCodec.decodeHexString(StringDecoder2.decryptString(new byte[]{}, 197));
    }

    /**
     * Overwrites any String[] element of args in place with its joined text before formatting.
     */
    private static String formatMessage(String format, Object... args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String[]) {
                args[i] = joinArray((String[])args[i]);
            }
        }
        // Throws an IllegalFormatException if format does not match args.
        String message = String.format(format, args);
        StringBuilder sb = new StringBuilder(StringDecoder2.decryptString(new byte[]{}, 195));
        sb.append(Thread.currentThread().getId());
        sb.append(StringDecoder2.decryptString(new byte[]{}, 22));
        sb.append(message);
        return sb.toString();
    }

    private static String joinArray(String[] array) {
        String joinedString;
        // An empty array yields a fixed string instead of joined elements.
        if (array.length == 0) {
            joinedString = StringDecoder.decryptString(new byte[]{(byte) 170, (byte) 247}, 241);
        } else {
            int lastIndex = array.length - 1;
            StringBuilder sb = new StringBuilder(StringDecoder2.decryptString(new byte[]{}, 98));
            // Stops before the last element so separators fall only between elements; three
            // elements get two separators.
            for (int i = 0; i < lastIndex; i++) {
                sb.append(array[i]);
                sb.append(StringDecoder2.decryptString(new byte[]{}, 150));
            }
            sb.append(array[lastIndex]);
            sb.append(StringDecoder.decryptString(new byte[]{(byte) 102}, 59));
            joinedString = sb.toString();
        }
        return joinedString;
    }

    private static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void debug(String tag, String format, Object... args) {
        if (enabled && level <= 3) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    /**
     * Checks only enabled, not level.
     */
    public static void printException(Throwable e) {
        if (enabled) {
            e.printStackTrace();
        }
    }

    private static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void warn(String tag, String format, Object... args) {
        if (enabled && level <= 5) {
            Log.w(tag, formatMessage(format, args));
        }
    }

    public static void error(String tag, String format, Object... args) {
        if (enabled && level <= 6) {
            Log.e(tag, formatMessage(format, args));
        }
    }

    public static void info(String tag, String format, Object... args) {
        if (enabled && level <= 4) {
            Log.i(tag, formatMessage(format, args));
        }
    }

    private static void verbose(String tag, String format, Object... args) {
        if (enabled && level <= 2) {
            Log.v(tag, formatMessage(format, args));
        }
    }

    // Logs regardless of the enabled flag
    private static void forceError(String tag, String format, Object... args) {
        if (level <= 6) {
            Log.e(tag, formatMessage(format, args));
        }
    }
}
