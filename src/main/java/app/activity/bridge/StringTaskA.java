/*
 * Holds one title string for a native run; construction takes a NativeSdk before the title.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskA implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(167);
    }

    public final String title;

    public StringTaskA(NativeSdk sdk, String title) {
        this.title = title;
    }

    @Override
    public native void run();
}
