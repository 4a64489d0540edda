package app.task.worker;

import android.support.util.TB6U4N8Xq;

/**
 * 延迟任务包装类
 */
public class DelayedTask extends Task {
    public final long delay;
    public final Runnable runnable;

    static {
        TB6U4N8Xq.classes2Init0(183);
    }

    public DelayedTask(TaskExecutor executor, long delay, Runnable runnable) {
        this.delay = delay;
        this.runnable = runnable;
    }

    @Override
    public native void Oo0o();
}
