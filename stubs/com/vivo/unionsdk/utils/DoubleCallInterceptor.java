// Stands in for the account and payment SDK's repeat-call guard (com.vivo.unionsdk.utils.DoubleCallInterceptor):
// a call repeated within one second of the last one is intercepted.
package com.vivo.unionsdk.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class DoubleCallInterceptor {
    private static final long WINDOW_MILLIS = 1000L;
    private static final Map<String, Long> LAST_CALLS = new HashMap<>();

    private DoubleCallInterceptor() {
    }

    public static synchronized boolean intercept(String call) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CALLS.put(call, now);
        return last != null && now - last < WINDOW_MILLIS;
    }
}
