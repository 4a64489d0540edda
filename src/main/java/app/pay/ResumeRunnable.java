/*
 * Binds a single PaymentManager at construction, so the native run can reach it without taking
 * arguments.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class ResumeRunnable implements Runnable {
    public final PaymentManager manager;

    static {
        TB6U4N8Xq.classes2Init0(939);
    }

    public ResumeRunnable(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
