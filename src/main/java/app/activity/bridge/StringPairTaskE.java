/*
 * Keeps name and pkg strings in final fields of a Runnable whose run body is native code.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskE implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(1012);
    }

    public final String name;
    public final String pkg;

    public StringPairTaskE(String name, String pkg) {
        this.name = name;
        this.pkg = pkg;
    }

    @Override
    public native void run();
}
