/*
 * Stores cName and channel strings in final fields for a Runnable whose run is native; both may be
 * null.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskC implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(307);
    }

    public final String cName;
    public final String channel;

    public StringPairTaskC(String cName, String channel) {
        this.cName = cName;
        this.channel = channel;
    }

    @Override
    public native void run();
}
