/*
 * Stores one data string, possibly null, in a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskI implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(255);
    }

    public final String data;

    public StringTaskI(String data) {
        this.data = data;
    }

    @Override
    public native void run();
}
