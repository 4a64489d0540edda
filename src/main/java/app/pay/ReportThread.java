/*
 * Thread subclass that holds a text and a raw HashMap for its native run. Calling start, not run,
 * makes it execute on a new thread.
 */
package app.pay;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

public class ReportThread extends Thread {
    public final String text;
    public final HashMap params;

    static {
        TB6U4N8Xq.classes2Init0(764);
    }

    public ReportThread(PayManager manager, String text, HashMap params) {
        this.text = text;
        this.params = params;
    }

    @Override
    public native void run();

}
