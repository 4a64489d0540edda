// Stand-in for the GDT ad SDK's logger (com.qq.e.comm.util.GDTLogger): writes to the Android log.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static final String TAG = "GDTLogger";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
