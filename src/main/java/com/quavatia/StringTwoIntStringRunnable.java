/*
 * Carries text, eventType, clickY and eventName for a native run(). The constructor begins and
 * ends with a String, so text and eventName can be swapped without a compile error, as can the two
 * ints.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringTwoIntStringRunnable implements Runnable {
    public final int val$clickY;
    public final String val$eventName;
    public final int val$eventType;
    public final String val$text;

    static {
        TB6U4N8Xq.classes2Init0(247);
    }

    @Override
    public native void run();

    public StringTwoIntStringRunnable(GameBridgeActivity gameBridgeActivity, String text, int eventType, int clickY, String eventName) {
        this.val$text = text;
        this.val$eventType = eventType;
        this.val$clickY = clickY;
        this.val$eventName = eventName;
    }
}
