/*
 * Stores serverName, offsetY and role for a native run(). The two Strings sit on either side of
 * the int, so they can be swapped with each other but not with it.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringIntStringRunnable implements Runnable {
    public final int val$offsetY;
    public final String val$role;
    public final String val$serverName;

    static {
        TB6U4N8Xq.classes2Init0(197);
    }

    @Override
    public native void run();

    public StringIntStringRunnable(GameBridgeActivity gameBridgeActivity, String serverName, int offsetY, String role) {
        this.val$serverName = serverName;
        this.val$offsetY = offsetY;
        this.val$role = role;
    }
}
