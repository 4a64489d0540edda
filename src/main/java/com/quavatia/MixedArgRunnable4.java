/*
 * Captures nine values for a native run(). userId is an int while uid is a String, and the ints
 * userId, chargeStatus and clickTime come from the first, second and fifth constructor positions.
 * The five String arguments can be reordered without a compile error.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class MixedArgRunnable4 implements Runnable {
    public final String val$channel;
    public final int val$chargeStatus;
    public final int val$clickTime;
    public final String val$message;
    public final String val$productId;
    public final String val$schemeUrl;
    public final String val$title;
    public final String val$uid;
    public final int val$userId;

    static {
        TB6U4N8Xq.classes2Init0(218);
    }

    @Override
    public native void run();

    public MixedArgRunnable4(GameBridgeActivity gameBridgeActivity, int userId, int chargeStatus, String uid, String channel, int clickTime, String productId, String title, String message, String schemeUrl) {
        this.val$userId = userId;
        this.val$chargeStatus = chargeStatus;
        this.val$uid = uid;
        this.val$channel = channel;
        this.val$clickTime = clickTime;
        this.val$productId = productId;
        this.val$title = title;
        this.val$message = message;
        this.val$schemeUrl = schemeUrl;
    }
}
