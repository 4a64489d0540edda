/*
 * Captures id plus four ints for a native run(). The constructor order is id, clickY, vipLevel,
 * clickX, vipScore, so y comes before x. For example, new StringFourIntRunnable2(a, "7", 20, 3,
 * 10, 50) stores clickY 20 and clickX 10.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringFourIntRunnable2 implements Runnable {
    public final int val$clickX;
    public final int val$clickY;
    public final String val$id;
    public final int val$vipLevel;
    public final int val$vipScore;

    static {
        TB6U4N8Xq.classes2Init0(362);
    }

    @Override
    public native void run();

    public StringFourIntRunnable2(GameBridgeActivity gameBridgeActivity, String id, int clickY, int vipLevel, int clickX, int vipScore) {
        this.val$id = id;
        this.val$clickY = clickY;
        this.val$vipLevel = vipLevel;
        this.val$clickX = clickX;
        this.val$vipScore = vipScore;
    }
}
