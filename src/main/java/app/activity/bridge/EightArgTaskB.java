/*
 * Holds eight final values, three ints (zm, path, count) and five strings, in a Runnable whose run
 * method is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class EightArgTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(474);
    }

    public final int zm;
    public final int path;
    public final String channel;
    public final String extra;
    public final int count;
    public final String note;
    public final String subChannel;
    public final String param;

    /**
     * No argument is checked: nulls and any int value, including zero and negatives, are stored as
     * passed.
     */
    public EightArgTaskB(int zm, int path, String channel, String extra, int count, String note, String subChannel, String param) {
        this.zm = zm;
        this.path = path;
        this.channel = channel;
        this.extra = extra;
        this.count = count;
        this.note = note;
        this.subChannel = subChannel;
        this.param = param;
    }

    @Override
    public native void run();
}
