/*
 * Runnable that holds a string array, kept by reference, and a CountDownLatch for its native run.
 * It is like LatchRunnable but has no text field.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

import java.util.concurrent.CountDownLatch;

public class UnshippedLatchRunnable implements Runnable {
    public final String[] items;
    public final CountDownLatch latch;

    static {
        TB6U4N8Xq.classes2Init0(693);
    }

    public UnshippedLatchRunnable(PayManager manager, String[] item, CountDownLatch latch) {
        this.items = item;
        this.latch = latch;
    }

    @Override
    public native void run();

}
