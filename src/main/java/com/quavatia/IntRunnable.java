/*
 * Wraps a single int, stored as val$orderId, for a native run().
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class IntRunnable implements Runnable {
    public final int val$orderId;

    static {
        TB6U4N8Xq.classes2Init0(801);
    }

    @Override
    public native void run();

    public IntRunnable(GameBridgeActivity gameBridgeActivity, int val$orderId) {
        this.val$orderId = val$orderId;
    }
}
