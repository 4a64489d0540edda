/*
 * Keeps curText and text strings in final fields of a Runnable with a native run; misordering them
 * still compiles.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringPairTaskH implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(927);
    }

    public final String curText;
    public final String text;

    public StringPairTaskH(String curText, String text) {
        this.curText = curText;
        this.text = text;
    }

    @Override
    public native void run();
}
