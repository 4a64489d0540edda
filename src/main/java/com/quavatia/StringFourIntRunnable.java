/*
 * Captures campaignId with clickX, clickY, shakeValue and turntableStep for a native run(). The
 * four ints are positional, so each one's meaning depends only on its constructor slot, with x
 * before y.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringFourIntRunnable implements Runnable {
    public final String val$campaignId;
    public final int val$clickX;
    public final int val$clickY;
    public final int val$shakeValue;
    public final int val$turntableStep;

    static {
        TB6U4N8Xq.classes2Init0(455);
    }

    @Override
    public native void run();

    public StringFourIntRunnable(GameBridgeActivity gameBridgeActivity, String campaignId, int clickX, int clickY, int shakeValue, int turntableStep) {
        this.val$campaignId = campaignId;
        this.val$clickX = clickX;
        this.val$clickY = clickY;
        this.val$shakeValue = shakeValue;
        this.val$turntableStep = turntableStep;
    }
}
