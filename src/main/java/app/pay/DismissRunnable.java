/*
 * Runnable bound to one PaymentManager, stored in a final field; the work done by run is native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class DismissRunnable implements Runnable {
    public final PaymentManager manager;

    static {
        TB6U4N8Xq.classes2Init0(820);
    }

    public DismissRunnable(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
