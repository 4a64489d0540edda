/*
 * Stateless Runnable; its single run method is implemented natively.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class PlainTaskJ implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(143);
    }

    @Override
    public native void run();
}
