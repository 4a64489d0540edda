/*
 * Stores one alias string in a final field of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringTaskD implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(463);
    }

    public final String alias;

    public StringTaskD(String alias) {
        this.alias = alias;
    }

    @Override
    public native void run();
}
