/*
 * Stores nine constructor arguments, three ints and six strings, in public final fields of a
 * Runnable whose run is native. Fields are set once and never reassigned.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class NineArgTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(572);
    }

    public final int id;
    public final int package_;
    public final String appId;
    public final String description;
    public final int number;
    public final String userId;
    public final String extra;
    public final String extra2;
    public final String extra3;

    /**
     * The six string parameters, four of them adjacent at the end, can be swapped without a
     * compile error, and no argument is checked for null.
     */
    public NineArgTask(int id, int package_, String appId, String description, int number, String userId, String extra, String extra2, String extra3) {
        this.id = id;
        this.package_ = package_;
        this.appId = appId;
        this.description = description;
        this.number = number;
        this.userId = userId;
        this.extra = extra;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public native void run();
}
