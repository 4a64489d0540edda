/*
 * Holds a key and an accessToken string in final fields of a Runnable with a native run, unchecked
 * for null.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskD implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(530);
    }

    public final String key;
    public final String accessToken;

    public StringPairTaskD(String key, String accessToken) {
        this.key = key;
        this.accessToken = accessToken;
    }

    @Override
    public native void run();
}
