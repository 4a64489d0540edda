/*
 * Runnable binding a PaymentManager to one ConfigData; both are fixed at construction and read by
 * the native run method.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class InitCallbackRunnable implements Runnable {
    public final PaymentManager manager;
    public final ConfigData item;

    static {
        TB6U4N8Xq.classes2Init0(425);
    }

    public InitCallbackRunnable(PaymentManager manager, ConfigData item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public native void run();
}
