/*
 * Stores two strings around one int in final fields of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class MixedTaskC implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(449);
    }

    public final String mAppKey;
    public final int mCrit;
    public final String path;

    /**
     * mAppKey and path share a type, so swapping them still compiles.
     */
    public MixedTaskC(String mAppKey, int mCrit, String path) {
        this.mAppKey = mAppKey;
        this.mCrit = mCrit;
        this.path = path;
    }

    @Override
    public native void run();
}
