/*
 * Holds two ints, first and second, in final fields of a Runnable whose run method is native code.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class IntPairTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(949);
    }

    public final int first;
    public final int second;

    public IntPairTask(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public native void run();
}
