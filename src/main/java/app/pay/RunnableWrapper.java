/*
 * Runnable that keeps another Runnable in a final field for use by its native run.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    static {
        TB6U4N8Xq.classes2Init0(777);
    }

    public RunnableWrapper(PayManager ds, Runnable r) {
        this.runnable = r;
    }

    @Override
    public native void run();
}
