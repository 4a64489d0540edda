/*
 * Wraps a single String named val$logo, final after construction, for run(), which is native.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringRunnable6 implements Runnable {
    public final String val$logo;

    static {
        TB6U4N8Xq.classes2Init0(548);
    }

    @Override
    public native void run();

    public StringRunnable6(GameBridgeActivity gameBridgeActivity, String val$logo) {
        this.val$logo = val$logo;
    }
}
