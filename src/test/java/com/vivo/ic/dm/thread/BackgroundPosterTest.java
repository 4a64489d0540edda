/*
 * Checks two task posters by recording, for each task that runs, its name, thread name and thread
 * priority in a shared list. A gate task blocks the worker so that later posts queue up behind it,
 * which lets the test cancel, replace and delay queued tasks before any of them run. A final
 * latch-counted task marks when the queue has drained. Robolectric's shadow clock is advanced to
 * release delayed tasks.
 */
package com.vivo.ic.dm.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundPosterTest {
    /**
     * CopyOnWriteArrayList is used because worker threads append to the list while the test thread
     * reads it.
     */
    private final List<String> ran = new CopyOnWriteArrayList<>();

    private Runnable task(String name) {
        return () -> ran.add(name + "@" + Thread.currentThread().getName() + "/" + Thread.currentThread().getPriority());
    }

    /**
     * Runs the posting code, then waits up to five seconds for the latch and fails if it never
     * reaches zero.
     */
    private static void await(Runnable post, CountDownLatch done) throws InterruptedException {
        post.run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void backgroundPosterRunsDelayedPrioritisedAndReplacedTasksButNotCancelledOnes() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // This task holds the poster's thread until gate.countDown, so each post below is queued,
        // not run.
        BackgroundPoster.post(() -> {
            ran.add("gate@" + Thread.currentThread().getName());
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        Runnable cancelled = task("cancelled");
        BackgroundPoster.post(cancelled);
        // The task is cancelled while it is still queued, so "cancelled" never appears in the
        // list.
        BackgroundPoster.cancel(cancelled);
        BackgroundPoster.postReplacing(7, task("replaced"));
        // A second post under key 7 replaces the first, so only "replacing" runs.
        BackgroundPoster.postReplacing(7, task("replacing"));
        // The 300 ms delay is measured on the shadow clock, which does not advance on its own, so
        // this task waits until advanceBy below.
        BackgroundPoster.postWithPriority(task("delayed"), 300L, Thread.MAX_PRIORITY);
        gate.countDown();
        CountDownLatch done = new CountDownLatch(1);
        await(() -> BackgroundPoster.postWithPriority(() -> {
            task("last").run();
            done.countDown();
        }, Thread.MAX_PRIORITY), done);
        // The gate entry names the poster's thread. Each later task is checked to run on that same
        // thread, which is not the test thread.
        String thread = ran.get(0).substring("gate@".length());
        assertNotEquals(Thread.currentThread().getName(), thread);
        // There are three entries: gate, replacing and last. The cancelled, replaced and delayed
        // tasks have not run.
        assertEquals(3, ran.size());
        assertTrue(ran.get(1).startsWith("replacing@" + thread + "/"));
        assertEquals("last@" + thread + "/" + Thread.MAX_PRIORITY, ran.get(2));

        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        CountDownLatch after = new CountDownLatch(1);
        // Once the clock has passed 300 ms, the delayed task runs ahead of this marker and becomes
        // the fourth entry.
        await(() -> BackgroundPoster.post(after::countDown), after);
        assertEquals(4, ran.size());
        assertTrue(ran.get(3).startsWith("delayed@" + thread + "/"));
    }

    @Test
    public void handlerThreadManagerRunsTasksOnNamedThreads() throws Exception {
        HandlerThreadManager manager = HandlerThreadManager.getInstance();
        CountDownLatch gate = new CountDownLatch(1);
        manager.post2(() -> {
            try {
                gate.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }, "worker");
        manager.postMessage(task("replaced"), "worker", 3);
        manager.postMessage(task("replacing"), "worker", 3);
        manager.postDelayed2(task("delayed"), "worker", 200);
        manager.postMessageDelayed(task("message"), "other", 4, 100);
        gate.countDown();
        CountDownLatch done = new CountDownLatch(1);
        await(() -> manager.post2(done::countDown, "worker"), done);
        // Only "replacing" has run so far; the delayed task and the task on "other" are still
        // waiting for the clock.
        assertEquals(1, ran.size());
        assertTrue(ran.get(0).startsWith("replacing@worker/"));

        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        CountDownLatch after = new CountDownLatch(2);
        await(() -> {
            manager.post2(after::countDown, "worker");
            manager.post2(after::countDown, "other");
        }, after);
        // Both delayed tasks ran at normal priority, each on the thread whose name it was posted
        // under.
        assertTrue(ran.contains("delayed@worker/" + Thread.NORM_PRIORITY));
        assertTrue(ran.contains("message@other/" + Thread.NORM_PRIORITY));

        CountDownLatch pooled = new CountDownLatch(1);
        // For execute, the test checks only that the task runs within five seconds.
        manager.execute(pooled::countDown);
        assertTrue(pooled.await(5, TimeUnit.SECONDS));
    }
}
