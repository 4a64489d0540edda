/*
 * A singleton that keeps one lazily created handler thread per tag, each driven by an
 * ExpiringHandler. After about ten idle seconds that handler removes itself from the map and quits
 * its looper, and the next post under the same tag builds a fresh thread. getHandler and
 * removeHandler are synchronized on the instance, so creating and removing a tag do not
 * interleave. A separate shared thread pool runs untagged work.
 */
package com.vivo.ic.dm.thread;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.vivo.ic.VLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Manager of HandlerThreads. */
public class HandlerThreadManager {

  public static final int PRIORITY_HIGH = 1;
  public static final int PRIORITY_LOW = 2;

  private static final int CORE_POOL_SIZE = 4;
  private static final int MAX_POOL_SIZE = Integer.MAX_VALUE;
  private static final int KEEP_ALIVE_SECONDS = 10;
  private static HandlerThreadManager instance;
  /**
   * Pool threads are PriorityThreads, so they drop to background priority when that flag is set;
   * the counter numbers threads from 1.
   */
  private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
    private final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(final Runnable r) {
      return new PriorityThread(r,
          StringDecoder2.decode(new byte[]{}, 113) + counter.getAndIncrement());
    }
  };
  private static final String TAG = StringDecoder.decode(new byte[]{}, 122);

  private final ConcurrentHashMap<String, ExpiringHandler> handlers =
      new ConcurrentHashMap<String, ExpiringHandler>();
  private final ExecutorService executor;

  private HandlerThreadManager() {
    // A SynchronousQueue buffers nothing, so each task goes to an idle thread or a new one, with
    // no practical thread limit. allowCoreThreadTimeOut lets even the four core threads exit after
    // 10 idle seconds.
    this.executor =
        new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), THREAD_FACTORY);
    ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
  }

  /**
   * Class-level synchronization ensures only one instance is ever built.
   */
  public synchronized static HandlerThreadManager getInstance() {
    if (instance == null) {
      instance = new HandlerThreadManager();
    }
    return instance;
  }

  public ExecutorService getExecutor() {
    return executor;
  }

  /**
   * 获取名字是name的HandlerThread对应的Handler，不存在则创建
   */
  private synchronized Handler getHandler(String name) {
    // Lookup and creation share one lock, so two posts for a new name cannot start two threads.
    ExpiringHandler handler = handlers.get(name);
    if (handler == null) {
      VLog.d(StringDecoder.decode(new byte[]{}, 126), StringDecoder2.decode(new byte[]{}, 196) + name);

      HandlerThread handlerThread = new NamedHandlerThread(name);
      handlerThread.start();

      // getLooper blocks until the started thread has prepared its looper, so the handler binds to
      // a live queue.
      handler = new ExpiringHandler(name, handlerThread.getLooper());
      handlers.put(name, handler);
    }
    return handler;
  }

  public synchronized void removeHandler(String name) {
    VLog.d(StringDecoder2.decode(new byte[]{}, 161), StringDecoder2.decode(new byte[]{}, 230) + name);

    // Looper.quit discards messages still pending on that thread; a later post under this name
    // creates a new thread.
    Handler handler = handlers.remove(name);
    if (handler != null && handler.getLooper() != null) {
      handler.getLooper().quit();
    }
  }

  public void post2(Runnable runnable, String handlerTag) {
    Handler handler = getHandler(handlerTag);
    handler.post(runnable);
  }

  public void postDelayed2(Runnable runnable, String handlerTag, long delay) {
    Handler handler = getHandler(handlerTag);
    handler.postDelayed(runnable, delay);
  }

  /**
   * Pending messages with the same what on this tag's handler are removed first, so repeated posts
   * replace rather than pile up; postMessageDelayed does the same.
   */
  public void postMessage(Runnable r, String handlerTag, int what) {
    Handler handler = getHandler(handlerTag);
    handler.removeMessages(what);
    Message msg = Message.obtain(handler, r);
    msg.what = what;
    msg.sendToTarget();
  }

  public void postMessageDelayed(Runnable r, String handlerTag, int what, long delay) {
    Handler handler = getHandler(handlerTag);
    handler.removeMessages(what);
    Message msg = Message.obtain(handler, r);
    msg.what = what;
    handler.sendMessageDelayed(msg, delay);
  }

  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }
}
