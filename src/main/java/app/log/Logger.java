package app.log;

import android.support.util.TB6U4N8Xq;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 日志管理器，用于统一控制应用中的日志输出。
 */
public class Logger {

    public LogPrinter logPrinter = new LogPrinter();

    public volatile static Logger instance = null;
    public static ReentrantLock lock;
    public LogSink printer;

    static {
        TB6U4N8Xq.classes2Init0(381);
        lock = new ReentrantLock();
    }

    public static native Logger OoOOoo();


    public native void Oo0o(int priority, String tag, String msg, Throwable t);

    public native void Oo0oO(boolean enabled);

    public native void O0oO0O(List<String> l);


}
