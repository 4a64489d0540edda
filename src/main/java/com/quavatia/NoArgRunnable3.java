/*
 * Has no fields, so all instances look the same from Java. run() is native.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class NoArgRunnable3 implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(573);
    }

    @Override
    public native void run();

    public NoArgRunnable3(GameBridgeActivity gameBridgeActivity) {
    }
}
