/*
 * Carries one String, val$crashInfo, assigned once in the constructor, into a native run() with no
 * Java body.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable7 implements Runnable {
    public final String val$crashInfo;

    static {
        TB6U4N8Xq.classes2Init0(19);
    }

    @Override
    public native void run();

    public StringRunnable7(GameBridgeActivity gameBridgeActivity, String val$crashInfo) {
        this.val$crashInfo = val$crashInfo;
    }
}
