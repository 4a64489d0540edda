/*
 * Keeps one String value, final and assigned once, for run(), whose body is native.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable11 implements Runnable {
    public final String val$value;

    static {
        TB6U4N8Xq.classes2Init0(253);
    }

    @Override
    public native void run();

    public StringRunnable11(GameBridgeActivity gameBridgeActivity, String val$value) {
        this.val$value = val$value;
    }
}
