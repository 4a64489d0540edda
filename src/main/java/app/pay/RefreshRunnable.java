/*
 * Runnable holding one PaymentManager in a final field; its run method is native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class RefreshRunnable implements Runnable {
    public final PaymentManager manager;

    static {
        TB6U4N8Xq.classes2Init0(829);
    }

    public RefreshRunnable(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public native void run();
}
