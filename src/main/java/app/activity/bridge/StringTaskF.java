/*
 * Keeps one channelType string in a final field of a Runnable whose run method is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskF implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(524);
    }

    public final String channelType;

    public StringTaskF(String channelType) {
        this.channelType = channelType;
    }

    @Override
    public native void run();
}
