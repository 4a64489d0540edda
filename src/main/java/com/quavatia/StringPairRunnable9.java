/*
 * Captures productId and roleId for a native run(). The constructor takes productId first, and
 * both are Strings, so position alone tells them apart.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable9 implements Runnable {
    public final String val$productId;
    public final String val$roleId;

    static {
        TB6U4N8Xq.classes2Init0(943);
    }

    @Override
    public native void run();

    public StringPairRunnable9(GameBridgeActivity gameBridgeActivity, String productId, String val$roleId) {
        this.val$productId = productId;
        this.val$roleId = val$roleId;
    }
}
