/*
 * Holds a single raw HashMap by reference for a native run(). The caller's later edits to it are
 * visible.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class MapRunnable2 implements Runnable {
    public final HashMap val$extras;

    static {
        TB6U4N8Xq.classes2Init0(102);
    }

    @Override
    public native void run();

    public MapRunnable2(GameBridgeActivity gameBridgeActivity, HashMap val$extras) {
        this.val$extras = val$extras;
    }
}
