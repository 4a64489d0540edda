package app.task.worker;

/**
 * 监听任务运行状态
 */
public interface TaskListener {
    void onTaskStart(Task task);
    void onTaskEnd(Task task);
}
