/*
 * A field-less Runnable whose run body is supplied by native code.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class PlainTaskI implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(663);
    }

    @Override
    public native void run();
}
