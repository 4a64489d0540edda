/*
 * Carries a single gameName String, fixed at construction, into a native run() invoked whenever
 * the Runnable executes.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable4 implements Runnable {
    public final String val$gameName;

    static {
        TB6U4N8Xq.classes2Init0(482);
    }

    @Override
    public native void run();

    public StringRunnable4(GameBridgeActivity gameBridgeActivity, String val$gameName) {
        this.val$gameName = val$gameName;
    }
}
