/*
 * Gives the SDK four places to run code: a single background HandlerThread started in the static
 * initializer, two cached thread pools, and the main looper. Runnables posted to the handler
 * thread run one at a time in order and can be delayed or removed, while pool tasks start at once
 * on as many threads as needed; submitTask returns a Future from the cached pool.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskDispatcher {

    private static HandlerThread handlerThread;
    private static ExecutorService workerPool;
    private static ExecutorService cachedPool;
    private static Handler handler;

    static {
        // The thread is started during class initialization, so its looper is ready when the
        // handler at the end of this block is made.
        handlerThread = new HandlerThread(StringDecoder2.decryptString(new byte[]{}
                , 116));
        handlerThread.setPriority(Thread.NORM_PRIORITY);
        handlerThread.start();

        cachedPool = Executors.newCachedThreadPool();
        workerPool = Executors.newCachedThreadPool();
        new ThreadPoolExecutor(
                1,
                8,
                10,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>()
        );
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 主线程
     */
    public static class MainHandlerHolder {
        /**
         * Held in a nested class so the main-thread Handler is built on the first getMainHandler
         * call.
         */
        private static final Handler mainHandler = new Handler(Looper.getMainLooper());

        public static Handler getMainHandler() {
            return mainHandler;
        }
    }

    public static void postOnHandlerThread(Runnable r, long delay) {
        // 已在该线程上则直接执行，不做延迟
        if (handlerThread.getThreadId() == Process.myTid()) {
            r.run();
        } else {
            handler.postDelayed(r, delay);
        }
    }


    public static void executeOnWorkerPool(Runnable r) {
        // Separate from cachedPool; both create threads on demand, so neither queues behind the
        // other.
        workerPool.execute(r);
    }

    /**
     * @param r
     */
    public static void executeOnCachedPool(Runnable r) {
        cachedPool.execute(r);
    }

    public static void postToMainThread(Runnable r) {
        MainHandlerHolder.getMainHandler().post(r);
    }


    public static void postOnHandlerThreadNow(Runnable r) {
        postOnHandlerThread(r, 0);
    }

    /**
     * Only drops pending posts to the handler thread; tasks already running, run inline or sent to
     * a pool are not affected.
     */
    public static void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * 提交任务给线程池执行，并返回Future，它可以用于获取任务执行结果，
     * 结果值可以使用Future.get获取。
     * @param task 执行任务，不能为null
     * @param <T> 任务执行结果类型
     * @return 执行结果
     */
    public static <T> Future<T> submitTask(Callable<T> task) {
        // An exception thrown by the task surfaces from Future.get as an ExecutionException rather
        // than being logged here.
        return cachedPool.submit(task);
    }

}
