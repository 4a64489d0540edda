/*
 * Thread subclass bound to a PayManager and a text string, both final. Its native run executes on
 * the new thread once start is called.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

public class UnshippedThread extends Thread {
    public final PayManager manager;
    public final String text;

    static {
        TB6U4N8Xq.classes2Init0(316);
    }

    public UnshippedThread(PayManager manager, String text) {
        this.manager = manager;
        this.text = text;
    }

    @Override
    public native void run();
}
