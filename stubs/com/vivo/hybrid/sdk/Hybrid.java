// Stand-in for the quick-app platform's entry point (com.vivo.hybrid.sdk.Hybrid): the platform is not installed
// on this build's devices, so a request is answered at once with the failure code -1.
package com.vivo.hybrid.sdk;

import android.content.Context;

public class Hybrid {
    public interface Callback {
        void callback(int code, String msg);
    }

    public static boolean isHybridPlatformInstalled(Context context) {
        return false;
    }

    public static void execute(Context context, Request request, Callback callback) {
        if (callback != null) {
            callback.callback(-1, "quick-app platform not installed: " + request.getAction());
        }
    }
}
