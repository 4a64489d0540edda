package app.task.worker;

import android.support.util.TB6U4N8Xq;

/**
 * 通用任务对象
 */
public abstract class Task implements Runnable {

    public int state = 0;

    public TaskListener listener;

    static {
        TB6U4N8Xq.classes2Init0(957);
    }

    // 任务主体，由子类实现
    public abstract void Oo0o();

    public native void Oo0oO(int newState);

    public native int OoOOoo();

    @Override
    public native void run();
}
