/*
 * Keeps one weather string in a final field of a Runnable with a native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskJ implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(323);
    }

    public final String weather;

    public StringTaskJ(String weather) {
        this.weather = weather;
    }

    @Override
    public native void run();
}
