/*
 * Holds one String, val$key, set once in the constructor, for a native run().
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable implements Runnable {
    public final String val$key;

    static {
        TB6U4N8Xq.classes2Init0(637);
    }

    @Override
    public native void run();

    public StringRunnable(GameBridgeActivity gameBridgeActivity, String val$key) {
        this.val$key = val$key;
    }
}
