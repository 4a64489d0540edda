/*
 * Submits one Callable to each of ThreadPools' five executors, and once more as a 10 ms scheduled
 * task, expecting each to return its result within five seconds.
 */
package app.activitytrack.util;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolsTest {

    @Test
    public void eachPoolRunsATask() throws Exception {
        Callable<String> task = new Callable<String>() {
            @Override
            public String call() {
                return "ran";
            }
        };
        for (ExecutorService pool : new ExecutorService[]{ThreadPools.cachedExecutor, ThreadPools.sharedExecutor,
                ThreadPools.serialExecutor, ThreadPools.taskExecutor, ThreadPools.scheduledExecutor}) {
            // The five-second bound makes a pool that never runs the task fail with a timeout
            // instead of hanging the test.
            assertEquals("ran", pool.submit(task).get(5, TimeUnit.SECONDS));
        }
        assertEquals("ran", ThreadPools.scheduledExecutor.schedule(task, 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
    }
}
