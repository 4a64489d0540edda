/*
 * Stores accessToken and path strings in a Runnable with a native run; both share a type, so order
 * is unchecked.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskF implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(702);
    }

    public final String accessToken;
    public final String path;

    public StringPairTaskF(String accessToken, String path) {
        this.accessToken = accessToken;
        this.path = path;
    }

    @Override
    public native void run();
}
