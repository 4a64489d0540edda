/*
 * Holds a channel String and five ints for a native run(). The constructor order is channel,
 * clickTime, chargeStatus, vipLevel, groupId, vipScore. Because the five ints are consecutive, a
 * misordered call such as swapping vipLevel and vipScore still compiles.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringFiveIntRunnable implements Runnable {
    public final String val$channel;
    public final int val$chargeStatus;
    public final int val$clickTime;
    public final int val$groupId;
    public final int val$vipLevel;
    public final int val$vipScore;

    static {
        TB6U4N8Xq.classes2Init0(644);
    }

    @Override
    public native void run();

    public StringFiveIntRunnable(GameBridgeActivity gameBridgeActivity, String channel, int clickTime, int chargeStatus, int vipLevel, int groupId, int vipScore) {
        this.val$channel = channel;
        this.val$clickTime = clickTime;
        this.val$chargeStatus = chargeStatus;
        this.val$vipLevel = vipLevel;
        this.val$groupId = groupId;
        this.val$vipScore = vipScore;
    }
}
