/*
 * Runnable carrying one PaymentManager in a final field, used by its native run method.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class ShowRunnable implements Runnable {
    public final PaymentManager manager;

    static {
        TB6U4N8Xq.classes2Init0(961);
    }

    public ShowRunnable(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
