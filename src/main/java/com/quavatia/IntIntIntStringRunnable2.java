/*
 * Carries vipLevel, type, clickX and data into a native run(). The three int arguments are
 * positional, so swapping them at a call site still compiles.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class IntIntIntStringRunnable2 implements Runnable {
    public final int val$clickX;
    public final String val$data;
    public final int val$type;
    public final int val$vipLevel;

    static {
        TB6U4N8Xq.classes2Init0(881);
    }

    @Override
    public native void run();

    public IntIntIntStringRunnable2(GameBridgeActivity gameBridgeActivity, int vipLevel, int val$type, int val$clickX, String val$data) {
        this.val$vipLevel = vipLevel;
        this.val$type = val$type;
        this.val$clickX = val$clickX;
        this.val$data = val$data;
    }
}
