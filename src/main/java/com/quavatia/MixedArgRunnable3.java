/*
 * Captures eight values for a native run(). The constructor takes type and offsetX together, but
 * offsetY comes fifth, after groupId and key. All three are int, so misplacing one still compiles.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class MixedArgRunnable3 implements Runnable {
    public final String val$groupId;
    public final String val$hbId;
    public final String val$key;
    public final int val$offsetX;
    public final int val$offsetY;
    public final String val$packageName;
    public final int val$type;
    public final String val$value;

    static {
        TB6U4N8Xq.classes2Init0(503);
    }

    @Override
    public native void run();

    public MixedArgRunnable3(GameBridgeActivity gameBridgeActivity, int type, int offsetX, String groupId, String key, int offsetY, String hbId, String packageName, String value) {
        this.val$type = type;
        this.val$offsetX = offsetX;
        this.val$groupId = groupId;
        this.val$key = key;
        this.val$offsetY = offsetY;
        this.val$hbId = hbId;
        this.val$packageName = packageName;
        this.val$value = value;
    }
}
