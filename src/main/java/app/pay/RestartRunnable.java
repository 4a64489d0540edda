/*
 * Wraps one PaymentManager, set once by the constructor, for the native run method to act on.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class RestartRunnable implements Runnable {
    public final PaymentManager manager;

    static {
        TB6U4N8Xq.classes2Init0(568);
    }

    public RestartRunnable(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
