/*
 * A field-less Runnable whose run body is supplied by native code.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class PlainTaskC implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(1031);
    }

    @Override
    public native void run();
}
