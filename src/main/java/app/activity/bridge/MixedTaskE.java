/*
 * Holds two ints and a path string in final fields of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class MixedTaskE implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(703);
    }

    public final int appId;
    public final int lid;
    public final String path;

    /**
     * No validation is done: path may be null, and the ints take any value.
     */
    public MixedTaskE(int appId, int lid, String path) {
        this.appId = appId;
        this.lid = lid;
        this.path = path;
    }

    @Override
    public native void run();
}
