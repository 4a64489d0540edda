/*
 * Captures nine values for a native run(): seven Strings and two ints. The constructor takes them
 * in the order campaignId, chargeStatus, uid, channel, clickTime, productId, productName, price,
 * packageName, which differs from the order of the field declarations. With seven String slots, a
 * swapped pair such as productId and productName compiles unnoticed.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class MixedArgRunnable implements Runnable {
    public final String val$campaignId;
    public final String val$channel;
    public final int val$chargeStatus;
    public final int val$clickTime;
    public final String val$packageName;
    public final String val$price;
    public final String val$productId;
    public final String val$productName;
    public final String val$uid;

    static {
        TB6U4N8Xq.classes2Init0(18);
    }

    @Override
    public native void run();

    public MixedArgRunnable(GameBridgeActivity gameBridgeActivity, String campaignId, int chargeStatus, String uid, String channel, int clickTime, String productId, String productName, String price, String packageName) {
        this.val$campaignId = campaignId;
        this.val$chargeStatus = chargeStatus;
        this.val$uid = uid;
        this.val$channel = channel;
        this.val$clickTime = clickTime;
        this.val$productId = productId;
        this.val$productName = productName;
        this.val$price = price;
        this.val$packageName = packageName;
    }
}
