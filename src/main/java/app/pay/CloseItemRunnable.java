/*
 * A Runnable that captures a PaymentManager and one ConfigData at construction, so the native run
 * method can act on that pair later.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class CloseItemRunnable implements Runnable {
    public final PaymentManager manager;
    public final ConfigData item;

    static {
        TB6U4N8Xq.classes2Init0(740);
    }

    public CloseItemRunnable(PaymentManager manager, ConfigData item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public native void run();
}
