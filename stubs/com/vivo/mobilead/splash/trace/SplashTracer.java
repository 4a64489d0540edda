// Stand-in for the ad SDK's splash-load trace (com.vivo.mobilead.splash.trace.SplashTracer), which the tree lacks:
// the steps a splash request went through, kept per tracking key.
package com.vivo.mobilead.splash.trace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SplashTracer {
    private static final SplashTracer INSTANCE = new SplashTracer();
    private final Map<String, List<String>> steps = new ConcurrentHashMap<>();

    public static SplashTracer getInstance() {
        return INSTANCE;
    }

    public void record(String key, String step) {
        if (key == null) {
            return;
        }
        List<String> list = steps.get(key);
        if (list == null) {
            list = new ArrayList<>();
            steps.put(key, list);
        }
        synchronized (list) {
            list.add(step);
        }
    }
}
