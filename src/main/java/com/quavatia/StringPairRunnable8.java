/*
 * Holds orderId then productId, both Strings, for a native run(). Swapped arguments compile
 * unnoticed, so order at call sites matters.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable8 implements Runnable {
    public final String val$orderId;
    public final String val$productId;

    static {
        TB6U4N8Xq.classes2Init0(796);
    }

    @Override
    public native void run();

    public StringPairRunnable8(GameBridgeActivity gameBridgeActivity, String orderId, String val$productId) {
        this.val$orderId = orderId;
        this.val$productId = val$productId;
    }
}
