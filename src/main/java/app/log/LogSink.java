package app.log;

/**
 * 日志输出接口
 */
public interface LogSink {
    void OoOOoo(int priority, String tag, String msg, Throwable t);
}
