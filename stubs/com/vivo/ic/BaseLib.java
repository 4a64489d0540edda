// Stand-in for the SDK library's base init (com.vivo.ic.BaseLib): keeps the application context it is given.
package com.vivo.ic;

import android.content.Context;

public class BaseLib {
    private static Context context;

    public static void init(Context appContext, String tag) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }
}
