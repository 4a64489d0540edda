/*
 * Pairs an int with a raw HashMap in a Runnable whose run body is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class IntMapTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(671);
    }

    public final int number;
    public final HashMap map;

    public IntMapTask(int num, HashMap map) {
        this.number = num;
        // The map reference is stored, not copied, so later edits by the caller stay visible.
        this.map = map;
    }

    @Override
    public native void run();
}
