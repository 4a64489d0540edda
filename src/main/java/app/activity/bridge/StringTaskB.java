/*
 * Wraps a single string value in a final field of a Runnable with a native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(148);
    }

    public final String value;

    public StringTaskB(String value) {
        this.value = value;
    }

    @Override
    public native void run();
}
