// Stand-in for the ad SDK's scheduler of delayed ad tasks, which the tree lacks: a task runs on the main
// thread after its delay unless it is taken off first; each task is known by the key it was given.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;

import java.util.HashMap;
import java.util.Map;

public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Runnable> tasks = new HashMap<>();

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(final long key, final Runnable task, long delayMillis, AdModel adModel) {
        remove(key);
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskScheduler.this) {
                    tasks.remove(key);
                }
                task.run();
            }
        };
        tasks.put(key, wrapped);
        handler.postDelayed(wrapped, delayMillis);
    }

    /** Takes the task off before it runs. */
    public synchronized void remove(long key) {
        Runnable task = tasks.remove(key);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public void cancel(long key) {
        remove(key);
    }
}
