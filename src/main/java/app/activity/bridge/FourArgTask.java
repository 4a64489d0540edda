/*
 * Keeps a path string and three ints in final fields of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class FourArgTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(587);
    }

    public final String path;
    public final int loclen;
    public final int dlen;
    public final int qdis;

    /**
     * No checks are made, so loclen, dlen and qdis may hold any int value.
     */
    public FourArgTask(String path, int loclen, int dlen, int qdis) {
        this.path = path;
        this.loclen = loclen;
        this.dlen = dlen;
        this.qdis = qdis;
    }

    @Override
    public native void run();
}
