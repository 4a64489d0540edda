/*
 * Stores content and then param, both Strings, for a native run(). Reversing the two arguments
 * compiles silently.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable2 implements Runnable {
    public final String val$param;
    public final String val$content;

    static {
        TB6U4N8Xq.classes2Init0(1048);
    }

    @Override
    public native void run();

    public StringPairRunnable2(GameBridgeActivity gameBridgeActivity, String content, String param) {
        this.val$content = content;
        this.val$param = param;
    }
}
