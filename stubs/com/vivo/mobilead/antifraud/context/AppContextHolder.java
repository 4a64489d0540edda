// Stand-in for the anti-fraud SDK's holder of the application context and of the server id got in this run
// (com.vivo.mobilead.antifraud.context.AppContextHolder).
package com.vivo.mobilead.antifraud.context;

import android.content.Context;

public class AppContextHolder {
    public static Context context;
    public static String cachedId;
}
