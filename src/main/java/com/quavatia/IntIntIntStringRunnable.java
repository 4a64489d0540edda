/*
 * Carries four values, status, type, clickX and data, into a native run(). The constructor stores
 * each in a final field.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class IntIntIntStringRunnable implements Runnable {
    public final int val$clickX;
    public final String val$data;
    public final int val$status;
    public final int val$type;

    static {
        TB6U4N8Xq.classes2Init0(126);
    }

    @Override
    public native void run();

    public IntIntIntStringRunnable(GameBridgeActivity gameBridgeActivity, int val$status, int val$type, int val$clickX, String val$data) {
        this.val$status = val$status;
        this.val$type = val$type;
        this.val$clickX = val$clickX;
        this.val$data = val$data;
    }
}
