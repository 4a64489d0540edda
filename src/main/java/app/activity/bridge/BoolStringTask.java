/*
 * Packs a boolean and a string into final fields of a Runnable whose run body is native code.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class BoolStringTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(535);
    }

    public final boolean flag;
    public final String text;

    public BoolStringTask(boolean acceptsData, String text) {
        // flag stores the acceptsData argument unchanged.
        this.flag = acceptsData;
        this.text = text;
    }

    @Override
    public native void run();
}
