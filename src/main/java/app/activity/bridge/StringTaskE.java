/*
 * Wraps a single text string, unchecked for null, in a Runnable with a native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskE implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(761);
    }

    public final String text;

    public StringTaskE(String text) {
        this.text = text;
    }

    @Override
    public native void run();
}
