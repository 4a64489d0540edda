/*
 * Pairs a PaymentManager with one ConfigData in final fields, fixed at construction, for the
 * native run method to use.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class ItemCallbackRunnable implements Runnable {
    public final PaymentManager manager;
    public final ConfigData item;

    static {
        TB6U4N8Xq.classes2Init0(723);
    }

    public ItemCallbackRunnable(PaymentManager manager, ConfigData item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public native void run();
}
