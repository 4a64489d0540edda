/*
 * Stores a tag string followed by five ints in final fields of a Runnable whose run is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class SixArgTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(560);
    }

    public final String tag;
    public final int index;
    public final int data;
    public final int dataLen;
    public final int maxLines;
    public final int contentOffset;

    /**
     * The five int parameters share a type, so any reordering compiles. None is range-checked, so
     * zero and negatives are kept as given.
     */
    public SixArgTask(String tag, int index, int data, int dataLen, int maxLines, int contentOffset) {
        this.tag = tag;
        this.index = index;
        this.data = data;
        this.dataLen = dataLen;
        this.maxLines = maxLines;
        this.contentOffset = contentOffset;
    }

    @Override
    public native void run();
}
