/*
 * Holds clickX and clickY, set once by the constructor in that order, for run(), whose body is
 * native.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class IntPairRunnable implements Runnable {
    public final int val$clickX;
    public final int val$clickY;

    static {
        TB6U4N8Xq.classes2Init0(865);
    }

    @Override
    public native void run();

    public IntPairRunnable(GameBridgeActivity gameBridgeActivity, int clickX, int val$clickY) {
        this.val$clickX = clickX;
        this.val$clickY = val$clickY;
    }
}
