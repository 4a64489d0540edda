/*
 * Holds groupId and packageName for a native run(). The constructor takes groupId first, and
 * reversing these two Strings would still compile.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable6 implements Runnable {
    public final String val$groupId;
    public final String val$packageName;

    static {
        TB6U4N8Xq.classes2Init0(635);
    }

    @Override
    public native void run();

    public StringPairRunnable6(GameBridgeActivity gameBridgeActivity, String groupId, String val$packageName) {
        this.val$groupId = groupId;
        this.val$packageName = val$packageName;
    }
}
