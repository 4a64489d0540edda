/*
 * Matches NineArgTask field for field, except that id is a String, which leaves two ints and seven
 * strings in final fields of a Runnable with a native run.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class NineArgTaskB implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(781);
    }

    public final String id;
    public final int package_;
    public final String appId;
    public final String description;
    public final int number;
    public final String userId;
    public final String extra;
    public final String extra2;
    public final String extra3;

    /**
     * Nothing is validated: nulls pass through, and the seven strings can be misordered without a
     * compile error.
     */
    public NineArgTaskB(String id, int package_, String appId, String description, int number, String userId, String extra, String extra2, String extra3) {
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
