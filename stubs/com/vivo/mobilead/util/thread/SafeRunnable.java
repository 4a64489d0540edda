// Stand-in for the ad SDK's guarded task (com.vivo.mobilead.util.thread.SafeRunnable), which the tree lacks:
// run() calls safelyRun() and keeps whatever it throws from ending the thread that runs it.
package com.vivo.mobilead.util.thread;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    public abstract void safelyRun();

    @Override
    public void run() {
        try {
            safelyRun();
        } catch (Throwable t) {
            Log.w("SafeRunnable", "task failed", t);
        }
    }
}
