/*
 * Holds key and body strings in final fields of a Runnable whose run is implemented natively.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskG implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(860);
    }

    public final String key;
    public final String body;

    public StringPairTaskG(String key, String body) {
        this.key = key;
        this.body = body;
    }

    @Override
    public native void run();
}
