/*
 * Freezes eight constructor arguments, six strings and two ints, into public final fields of a
 * Runnable whose run method is native. Each field is assigned exactly once, so a built task never
 * changes.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class EightArgTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(359);
    }

    public final String zm;
    public final int path;
    public final String channel;
    public final String extra;
    public final int count;
    public final String note;
    public final String subChannel;
    public final String param;

    /**
     * Arguments are stored in the order given, with no null or range checks, so a null string
     * stays null.
     */
    public EightArgTask(String zm, int path, String channel, String extra, int count, String note, String subChannel, String param) {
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
