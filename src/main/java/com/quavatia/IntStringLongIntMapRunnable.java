/*
 * Bundles clickY, vigdenId, a long startTime, count and a raw HashMap for a native run(). An int
 * passed as startTime widens to long. The map is kept by reference, not copied.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class IntStringLongIntMapRunnable implements Runnable {
    public final int val$clickY;
    public final int val$count;
    public final HashMap val$map;
    public final long val$startTime;
    public final String val$vigdenId;

    static {
        TB6U4N8Xq.classes2Init0(241);
    }

    @Override
    public native void run();

    public IntStringLongIntMapRunnable(GameBridgeActivity gameBridgeActivity, int clickY, String vigdenId, long startTime, int count, HashMap map) {
        this.val$clickY = clickY;
        this.val$vigdenId = vigdenId;
        this.val$startTime = startTime;
        this.val$count = count;
        this.val$map = map;
    }
}
