/*
 * Stores pid and id strings in final fields of a Runnable whose run method is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskI implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(696);
    }

    public final String pid;
    public final String id;

    public StringPairTaskI(String pid, String id) {
        this.pid = pid;
        this.id = id;
    }

    @Override
    public native void run();
}
