/*
 * Keeps one data string, possibly null, in a Runnable whose run body is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskC implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(988);
    }

    public final String data;

    public StringTaskC(String data) {
        this.data = data;
    }

    @Override
    public native void run();
}
