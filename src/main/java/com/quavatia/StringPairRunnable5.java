/*
 * Keeps packageName and url, in that constructor order, for a native run(). As both are Strings,
 * argument order is unchecked.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable5 implements Runnable {
    public final String val$packageName;
    public final String val$url;

    static {
        TB6U4N8Xq.classes2Init0(1026);
    }

    @Override
    public native void run();

    public StringPairRunnable5(GameBridgeActivity gameBridgeActivity, String packageName, String val$url) {
        this.val$packageName = packageName;
        this.val$url = val$url;
    }
}
