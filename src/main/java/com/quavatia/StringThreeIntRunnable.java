/*
 * Carries productId and three ints, channel, clickTime and value, for a native run(). Here channel
 * is an int, and since the three ints are consecutive, only constructor position ties each one to
 * its field.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringThreeIntRunnable implements Runnable {
    public final int val$channel;
    public final int val$clickTime;
    public final String val$productId;
    public final int val$value;

    static {
        TB6U4N8Xq.classes2Init0(40);
    }

    @Override
    public native void run();

    public StringThreeIntRunnable(GameBridgeActivity gameBridgeActivity, String productId, int channel, int clickTime, int value) {
        this.val$productId = productId;
        this.val$channel = channel;
        this.val$clickTime = clickTime;
        this.val$value = value;
    }
}
