/*
 * Wraps a single int in a final field of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class IntTaskA implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(759);
    }

    public final int number;

    public IntTaskA(int number) {
        this.number = number;
    }

    @Override
    public native void run();
}
