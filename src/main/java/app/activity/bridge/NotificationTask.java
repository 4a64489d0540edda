/*
 * Bundles an index, a title, a long timestamp, a type and a raw HashMap into final fields of a
 * Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class NotificationTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(348);
    }

    public final int index;
    public final String title;
    public final long timestamp;
    public final int type;
    public final HashMap map;

    /**
     * An int passed as timestamp widens to long, and map is stored by reference, so caller changes
     * remain visible.
     */
    public NotificationTask(int index, String title, long timestamp, int type, HashMap map) {
        this.index = index;
        this.title = title;
        this.timestamp = timestamp;
        this.type = type;
        this.map = map;
    }

    @Override
    public native void run();
}
