/*
 * Runnable bound to one PayManager, fixed at construction, whose run method is native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class ReportRunnable implements Runnable {
    public final PayManager manager;

    static {
        TB6U4N8Xq.classes2Init0(315);
    }

    public ReportRunnable(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();

}
