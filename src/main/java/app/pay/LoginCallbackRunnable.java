/*
 * Holds a PaymentManager and a ConfigData, both final and set once, so the native run works on the
 * pair given at construction.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class LoginCallbackRunnable implements Runnable {
    public final PaymentManager manager;
    public final ConfigData item;

    static {
        TB6U4N8Xq.classes2Init0(910);
    }

    public LoginCallbackRunnable(PaymentManager manager, ConfigData item) {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public native void run();
}
