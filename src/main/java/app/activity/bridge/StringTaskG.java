/*
 * Holds one param string for a Runnable whose run body is supplied by native code.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskG implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(470);
    }

    public final String param;

    public StringTaskG(String param) {
        this.param = param;
    }

    @Override
    public native void run();
}
