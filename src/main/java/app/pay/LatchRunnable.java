/*
 * Runnable that holds a text, a string array and a CountDownLatch for its native run. The array is
 * stored by reference, not copied, so any later writes to it by the caller remain visible here.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

import java.util.concurrent.CountDownLatch;

public class LatchRunnable implements Runnable {
    public final String text;
    public final String items[];
    public final CountDownLatch latch;

    static {
        TB6U4N8Xq.classes2Init0(393);
    }

    public LatchRunnable(PayManager manager, String text, String[] item, CountDownLatch latch) {
        this.text = text;
        this.items = item;
        this.latch = latch;
    }

    @Override
    public native void run();

}
