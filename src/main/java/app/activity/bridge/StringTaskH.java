/*
 * Wraps a single msg string in a final field of a native-run Runnable.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskH implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(974);
    }

    public final String msg;

    public StringTaskH(String msg) {
        this.msg = msg;
    }

    @Override
    public native void run();
}
