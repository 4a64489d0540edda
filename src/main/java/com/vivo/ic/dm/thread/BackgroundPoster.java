/*
 * Runs work on one shared background handler thread, started once in the static initializer.
 * Callers post runnables now or after a delay, post a runnable that replaces earlier messages with
 * the same what code, or cancel a runnable.
 */
package com.vivo.ic.dm.thread;

import app.security.crypto.codec.text.StringDecoder2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * 专门在后台线程处理任务.
 * <p>
 * 依赖于系统的messagequeue 处理后台操作，不再依赖子线程。
 */
public class BackgroundPoster {
  private static HandlerThread thread = new NamedHandlerThread(StringDecoder2.decode(new byte[]{}, 213));
  private static Handler handler;

  static {
    thread.start();
    handler = new Handler(thread.getLooper());
  }

  /**
   * Removes every pending message with this what code before queuing, so a repeated post replaces
   * the earlier one instead of stacking.
   */
  public static void postReplacing(int what, Runnable r) {
    handler.removeMessages(what);
    Message msg = Message.obtain(handler, r);
    msg.what = what;
    msg.sendToTarget();
  }

  public static void post(Runnable r) {
    postWithPriority(r, 0L, Thread.NORM_PRIORITY);
  }

  public static void postWithPriority(Runnable r, int priority) {
    postWithPriority(r, 0L, priority);
  }

  public static void postWithPriority(Runnable r, long delay, int priority) {
    // The priority applies to the shared thread and so to all later work on it; a caller already
    // on that thread runs r inline, and the delay is ignored.
    thread.setPriority(priority);
    if (thread.getThreadId() == android.os.Process.myTid()) {
      r.run();
    } else {
      handler.postDelayed(r, delay);
    }
  }

  public static void cancel(Runnable r) {
    handler.removeCallbacks(r);
  }

  public interface Callback2 {
    void onResult(Object results);
  }
}
