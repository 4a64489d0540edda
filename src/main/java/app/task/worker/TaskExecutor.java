package app.task.worker;

import android.support.util.TB6U4N8Xq;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 统一的异步任务执行和延迟调度
 */
public class TaskExecutor {

    public ExecutorService fixedPool = null;
    public ExecutorService cachedPool = null;
    public ExecutorService singlePool = null;

    static {
        TB6U4N8Xq.classes2Init0(403);
    }

    // 外部获取实例的方法
    public static native TaskExecutor OoOOoo();

    public TaskExecutor() {
        // 初始化线程池
        fixedPool = Executors.newFixedThreadPool(2);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public static final class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return INSTANCE;
        }
    }


    public native void Oo0oO(Task task);

    public native void O0oO0O(Runnable runnable);

    public native void Oo0o(Task task, int targetState);

    public native void ooO0oooo(Runnable runnable, long delay);

}
