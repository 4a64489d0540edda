/*
 * Wraps a single text string in a final field of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskK implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(599);
    }

    public final String text;

    public StringTaskK(String text) {
        this.text = text;
    }

    @Override
    public native void run();
}
