/*
 * A stateless Runnable whose only behaviour is its native run method.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class PlainTaskM implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(361);
    }

    @Override
    public native void run();
}
