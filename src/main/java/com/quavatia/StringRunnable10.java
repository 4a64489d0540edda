/*
 * Stores a single url String in a final field for a native run(). It is fixed once constructed.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable10 implements Runnable {
    public final String val$url;

    static {
        TB6U4N8Xq.classes2Init0(586);
    }

    @Override
    public native void run();

    public StringRunnable10(GameBridgeActivity gameBridgeActivity, String val$url) {
        this.val$url = val$url;
    }
}
