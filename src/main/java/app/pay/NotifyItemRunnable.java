/*
 * Runnable that fixes a PaymentManager and one ConfigData item at construction, leaving the native
 * run to use them.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class NotifyItemRunnable implements Runnable {
    public final PaymentManager manager;
    public final ConfigData item;

    static {
        TB6U4N8Xq.classes2Init0(534);
    }

    public NotifyItemRunnable(PaymentManager manager, ConfigData item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public native void run();
}
