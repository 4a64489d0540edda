/*
 * Captures clickX, clickY and a package name for a native run(). x comes before y and both are
 * int, so nothing but position tells them apart.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class IntIntStringRunnable implements Runnable {
    public final int val$clickX;
    public final int val$clickY;
    public final String val$packageName;

    static {
        TB6U4N8Xq.classes2Init0(656);
    }

    @Override
    public native void run();

    public IntIntStringRunnable(GameBridgeActivity gameBridgeActivity, int clickX, int clickY, String packageName) {
        this.val$clickX = clickX;
        this.val$clickY = clickY;
        this.val$packageName = packageName;
    }
}
