/*
 * A stateless Runnable whose only behaviour is its native run method.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class PlainTaskG implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(483);
    }

    @Override
    public native void run();
}
