/*
 * Runnable that holds an intent and a context for its native run method; the static block sets up
 * the native side when the class loads.
 */
package com.ixranix;

import android.content.Context;
import android.content.Intent;
import android.support.util.TB6U4N8Xq;

public class ReceiveTask implements Runnable {
    public final Intent intent;
    public final Context context;

    // Initialises the native side of this class
    static {
        TB6U4N8Xq.classes2Init0(213);
    }

    /**
     * Only the intent and the context are kept as public final fields for run to read.
     */
    public ReceiveTask(ActionReceiver receiver, Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public native void run();
}
