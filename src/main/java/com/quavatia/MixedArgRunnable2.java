/*
 * Captures eight values for a native run(): six Strings and the ints clickTime and status. The
 * constructor order is channel, clickTime, productId, value, status, uid, serverName, packageName.
 * Any two of the six String arguments can be swapped without a compile error.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class MixedArgRunnable2 implements Runnable {
    public final String val$channel;
    public final int val$clickTime;
    public final String val$packageName;
    public final String val$productId;
    public final String val$serverName;
    public final int val$status;
    public final String val$uid;
    public final String val$value;

    static {
        TB6U4N8Xq.classes2Init0(2);
    }

    @Override
    public native void run();

    public MixedArgRunnable2(GameBridgeActivity gameBridgeActivity, String channel, int clickTime, String productId, String value, int status, String uid, String serverName, String packageName) {
        this.val$channel = channel;
        this.val$clickTime = clickTime;
        this.val$productId = productId;
        this.val$value = value;
        this.val$status = status;
        this.val$uid = uid;
        this.val$serverName = serverName;
        this.val$packageName = packageName;
    }
}
