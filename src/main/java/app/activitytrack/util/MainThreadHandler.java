package app.activitytrack.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class MainThreadHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postTask(Runnable task) {
        handler.post(task);
    }

    public static void postAtFront(Runnable task) {
        handler.postAtFrontOfQueue(task);
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
