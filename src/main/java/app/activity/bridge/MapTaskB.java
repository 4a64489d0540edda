/*
 * Holds a raw HashMap by reference for a native run method; because the type is raw, any key and
 * value types pass.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class MapTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(1003);
    }

    public final HashMap map;

    public MapTaskB(HashMap map) {
        this.map = map;
    }

    @Override
    public native void run();
}
