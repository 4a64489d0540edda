/*
 * Holds name and pkg strings in final fields of a Runnable whose run is native; construction takes
 * a NativeSdk first.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(627);
    }

    public final String name;
    public final String pkg;

    public StringPairTask(NativeSdk sdk, String name, String pkg) {
        this.name = name;
        this.pkg = pkg;
    }

    @Override
    public native void run();
}
