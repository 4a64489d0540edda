/*
 * Stores one text string, possibly null, in a Runnable whose run body is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskM implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(896);
    }

    public final String text;

    public StringTaskM(String text) {
        this.text = text;
    }

    @Override
    public native void run();
}
