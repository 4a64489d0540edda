/*
 * Holds three ints and one string in final fields of a Runnable with a native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class MixedTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(935);
    }

    public final int appId;
    public final int channel;
    public final int pkgName;
    public final String type;

    /**
     * pkgName is an int here, and the three leading ints can be passed in any order without a
     * compile error.
     */
    public MixedTaskB(int appId, int channel, int pkgName, String type) {
        this.appId = appId;
        this.channel = channel;
        this.pkgName = pkgName;
        this.type = type;
    }

    @Override
    public native void run();
}
