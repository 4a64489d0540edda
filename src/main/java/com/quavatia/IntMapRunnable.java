/*
 * Pairs an int type with a raw HashMap for a native run(). The map is stored by reference, so
 * later changes by the caller remain visible.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class IntMapRunnable implements Runnable {
    public final HashMap val$extras;
    public final int val$type;

    static {
        TB6U4N8Xq.classes2Init0(389);
    }

    @Override
    public native void run();

    public IntMapRunnable(GameBridgeActivity gameBridgeActivity, int val$type, HashMap val$extras) {
        this.val$type = val$type;
        this.val$extras = val$extras;
    }
}
