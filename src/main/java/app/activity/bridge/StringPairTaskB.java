/*
 * Keeps channel and apk strings in final fields of a Runnable with a native run; swapping them
 * still compiles.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(661);
    }

    public final String channel;
    public final String apk;

    public StringPairTaskB(String channel, String apk) {
        this.channel = channel;
        this.apk = apk;
    }

    @Override
    public native void run();
}
