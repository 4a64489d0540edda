/*
 * Creates the app's shared executors once, during class initialization: one cached pool and three
 * single-thread executors, one of which can schedule tasks. Because the static block finishes
 * before any field can be read, every field is non-null. Each thread factory gives its threads one
 * fixed name, so all threads of an executor share that name.
 */
package app.activitytrack.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public class ThreadPools {

    public final static ExecutorService cachedExecutor;
    public final static ExecutorService sharedExecutor;
    public final static ExecutorService serialExecutor;
    public final static ExecutorService taskExecutor;
    public final static ScheduledExecutorService scheduledExecutor;

    static {

        // Creates threads on demand and reuses idle ones; a cached pool drops threads that stay
        // idle for sixty seconds.
        cachedExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, StringDecoder.decode(new byte[]{}, 208));
            }
        });

        // An alias, not a second pool: tasks sent to either field run on the same threads.
        sharedExecutor = cachedExecutor;

        // A single worker runs tasks one at a time, in the order they were submitted.
        // serialExecutor and taskExecutor are separate queues, with no order between them.
        serialExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, StringDecoder2.decryptString(new byte[]{}, 186));
            }
        });

        taskExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, StringDecoder.decode(new byte[]{}, 237));
            }
        });

        // Delayed and periodic tasks all share one thread, so one slow task delays the others.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, StringDecoder.decode(new byte[]{}, 235));
            }
        });
    }

}
