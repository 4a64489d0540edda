/*
 * A field-less Runnable whose run body is native; constructing it takes a NativeSdk.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class OuterRefTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(48);
    }

    public OuterRefTask(NativeSdk sdk) {
    }

    @Override
    public native void run();
}
