/*
 * Captures a PaymentManager and an int index when built, so the later native run sees the index as
 * it was at construction.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class IndexedRunnable implements Runnable {
    public final PaymentManager manager;
    public final int index;

    static {
        TB6U4N8Xq.classes2Init0(508);
    }

    public IndexedRunnable(PaymentManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public native void run();
}
