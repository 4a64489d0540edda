/*
 * Captures an int sender and a string text in a Runnable whose run is implemented natively.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class IntStringTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(859);
    }

    public final int sender;
    public final String text;

    /**
     * text may be null, because no check is made.
     */
    public IntStringTask(int sender, String text) {
        this.sender = sender;
        this.text = text;
    }

    @Override
    public native void run();
}
