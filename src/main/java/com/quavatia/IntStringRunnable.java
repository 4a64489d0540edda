/*
 * Stores an int event type and a String event name in final fields for a native run(). The
 * constructor takes the int first.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class IntStringRunnable implements Runnable {
    public final String val$eventName;
    public final int val$eventType;

    static {
        TB6U4N8Xq.classes2Init0(540);
    }

    @Override
    public native void run();

    public IntStringRunnable(GameBridgeActivity gameBridgeActivity, int val$eventType, String val$eventName) {
        this.val$eventType = val$eventType;
        this.val$eventName = val$eventName;
    }
}
