// Stand-in for the log helper of the download/network SDK library (com.vivo.ic): writes to android.util.Log.
package com.vivo.ic;

import android.util.Log;

public class VLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
