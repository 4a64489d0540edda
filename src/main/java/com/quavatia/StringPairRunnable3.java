/*
 * Holds value and param for a native run(). Both are Strings, so only constructor position
 * distinguishes them.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable3 implements Runnable {
    public final String val$param;
    public final String val$value;

    static {
        TB6U4N8Xq.classes2Init0(1058);
    }

    @Override
    public native void run();

    public StringPairRunnable3(GameBridgeActivity gameBridgeActivity, String value, String param) {
        this.val$value = value;
        this.val$param = param;
    }
}
