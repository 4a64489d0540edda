/*
 * Stores two strings (name, appName) and two ints (cname, subChannel) in final fields of a
 * Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class MixedTaskA implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(469);
    }

    public final String name;
    public final int cname;
    public final int subChannel;
    public final String appName;

    /**
     * The order is string, int, int, string, and swapping the two ints still compiles.
     */
    public MixedTaskA(String name, int cname, int subChannel, String appName) {
        this.name = name;
        this.cname = cname;
        this.subChannel = subChannel;
        this.appName = appName;
    }

    @Override
    public native void run();
}
