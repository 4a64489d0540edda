/*
 * Keeps three ints and a trailing name string in a Runnable whose run method is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class MixedTaskD implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(685);
    }

    public final int unitId;
    public final int lid;
    public final int cmd;
    public final String name;

    /**
     * unitId, lid and cmd are all ints, so the compiler does not catch a mix-up in their order.
     */
    public MixedTaskD(int unitId, int lid, int cmd, String name) {
        this.unitId = unitId;
        this.lid = lid;
        this.cmd = cmd;
        this.name = name;
    }

    @Override
    public native void run();
}
