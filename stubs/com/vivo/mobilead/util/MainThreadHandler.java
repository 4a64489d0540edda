// Stand-in for the ad SDK's main-thread handler holder (com.vivo.mobilead.util.MainThreadHandler), which the
// tree lacks: one Handler on the main looper.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {
    private static final MainThreadHandler INSTANCE = new MainThreadHandler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadHandler getInstance() {
        return INSTANCE;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
