/*
 * Keeps objectName and param for a native run(). Both are Strings, so passing them reversed
 * compiles, and the constructor order of objectName then param matters.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable implements Runnable {
    public final String val$param;
    public final String val$objectName;

    static {
        TB6U4N8Xq.classes2Init0(838);
    }

    @Override
    public native void run();

    public StringPairRunnable(GameBridgeActivity gameBridgeActivity, String objectName, String param) {
        this.val$objectName = objectName;
        this.val$param = param;
    }
}
