/*
 * Captures a PaymentManager and a String at construction, both final, so the native run acts on
 * that text later.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class StringCallbackRunnable implements Runnable {
    public final PaymentManager manager;
    public final String text;

    static {
        TB6U4N8Xq.classes2Init0(533);
    }

    public StringCallbackRunnable(PaymentManager manager, String text) {
        this.manager = manager;
        this.text = text;
    }

    @Override
    public native void run();
}
