// Stand-in for the ad SDK's native-ad manager, which the tree lacks: it keeps, for each registered
// ad view, its click area and whether the view handles the jump itself. A view never registered
// has area -1 and does not handle the jump. The SDK code that registers the views is not here.
package com.vivo.mobilead.nnative;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class NativeManager {
    private static final NativeManager INSTANCE = new NativeManager();

    private final Map<View, Integer> areas = new WeakHashMap<>();
    private final Map<View, Boolean> jumps = new WeakHashMap<>();

    public static NativeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerView(View view, int area, boolean handlerJump) {
        areas.put(view, area);
        jumps.put(view, handlerJump);
    }

    public synchronized int getArea(View view) {
        Integer area = areas.get(view);
        return area == null ? -1 : area;
    }

    public synchronized boolean handlerJump(View view) {
        return Boolean.TRUE.equals(jumps.get(view));
    }
}
