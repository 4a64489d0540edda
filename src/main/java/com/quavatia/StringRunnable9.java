/*
 * Wraps one productId String, final after construction, for a native run() executed whenever the
 * Runnable runs.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable9 implements Runnable {
    public final String val$productId;

    static {
        TB6U4N8Xq.classes2Init0(1045);
    }

    @Override
    public native void run();

    public StringRunnable9(GameBridgeActivity gameBridgeActivity, String val$productId) {
        this.val$productId = val$productId;
    }
}
