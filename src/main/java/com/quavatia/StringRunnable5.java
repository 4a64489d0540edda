/*
 * Stores one String, val$guid, once in the constructor for a native run().
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable5 implements Runnable {
    public final String val$guid;

    static {
        TB6U4N8Xq.classes2Init0(83);
    }

    @Override
    public native void run();

    public StringRunnable5(GameBridgeActivity gameBridgeActivity, String val$guid) {
        this.val$guid = val$guid;
    }
}
