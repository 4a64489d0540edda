/*
 * Captures a string and an int in final fields of a Runnable whose run method is native.
 */
package app.activity.bridge;

import android.support.util.TB6U4N8Xq;

public class StringIntTask implements Runnable {
    static {
        TB6U4N8Xq.classes2Init0(486);
    }

    public final String text;
    public final int number;

    public StringIntTask(String text, int number) {
        this.text = text;
        this.number = number;
    }

    @Override
    public native void run();
}
