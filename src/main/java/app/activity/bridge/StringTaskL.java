/*
 * Holds one url string, unchecked, for a Runnable with a native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskL implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(639);
    }

    public final String url;

    public StringTaskL(String url) {
        this.url = url;
    }

    @Override
    public native void run();
}
