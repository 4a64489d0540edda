/*
 * Carries no fields; run is native, and the static initializer runs first.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class PlainTaskH implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(843);
    }

    @Override
    public native void run();
}
