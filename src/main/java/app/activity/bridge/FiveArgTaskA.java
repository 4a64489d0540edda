/*
 * Stores one string and four ints in final fields of a Runnable whose run body is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class FiveArgTaskA implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(976);
    }

    public final String pkg;
    public final int cmd;
    public final int data;
    public final int dataLen;
    public final int pid;

    /**
     * Values are kept as given with no validation, so dataLen may hold any int, zero or negative
     * included.
     */
    public FiveArgTaskA(String pkg, int cmd, int data, int dataLen, int pid) {
        this.pkg = pkg;
        this.cmd = cmd;
        this.data = data;
        this.dataLen = dataLen;
        this.pid = pid;
    }

    @Override
    public native void run();
}
