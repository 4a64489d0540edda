/*
 * Runnable with no fields whose run method is declared native.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class EmptyRunnable implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(811);
    }

    public EmptyRunnable(PayManager ds){}
    @Override
    public native void run();

}
