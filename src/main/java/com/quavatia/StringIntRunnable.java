/*
 * Holds a String uid and an int offsetX, both final, for a native run(). The String comes first in
 * the constructor.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringIntRunnable implements Runnable {
    public final int val$offsetX;
    public final String val$uid;

    static {
        TB6U4N8Xq.classes2Init0(590);
    }

    @Override
    public native void run();

    public StringIntRunnable(GameBridgeActivity gameBridgeActivity, String uid, int offsetX) {
        this.val$uid = uid;
        this.val$offsetX = offsetX;
    }
}
