/*
 * Stores pkg plus four ints (cmd, status, dataLen, extra) in final fields of a Runnable with a
 * native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class FiveArgTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(916);
    }

    public final String pkg;
    public final int cmd;
    public final int status;
    public final int dataLen;
    public final int extra;

    /**
     * Nothing is validated: every int keeps its full range, and pkg may be null.
     */
    public FiveArgTaskB(String pkg, int cmd, int status, int dataLen, int extra) {
        this.pkg = pkg;
        this.cmd = cmd;
        this.status = status;
        this.dataLen = dataLen;
        this.extra = extra;
    }

    @Override
    public native void run();
}
