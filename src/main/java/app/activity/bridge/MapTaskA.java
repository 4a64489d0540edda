/*
 * Wraps a raw HashMap reference in a Runnable with a native run; the map is not copied, so caller
 * edits stay visible.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class MapTaskA implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(52);
    }

    public final HashMap map;

    public MapTaskA(HashMap map) {
        this.map = map;
    }

    @Override
    public native void run();
}
