/*
 * Checks that ThreadSlotManager runs tasks on background slot threads and reports the current slot
 * number inside a task. It also checks that delayed tasks wait until the shadow clock passes their
 * delay, and that quitAll ends the slot threads. Each task reports its thread, slot and uptime
 * through a blocking queue that the test polls with timeouts.
 */
package com.vivo.mobilead.antifraud.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadSlotManagerTest {
    @Test
    public void runsTasksOnTheSlotThreadsUntilQuit() throws Exception {
        ThreadSlotManager manager = ThreadSlotManager.getInstance();
        BlockingQueue<Object[]> ran = new ArrayBlockingQueue<>(4);
        Runnable report = () -> ran.add(new Object[] {
                Thread.currentThread(), ThreadSlotManager.getInstance().getCurrentSlot(), SystemClock.uptimeMillis()});

        manager.post(report, 4);
        Object[] first = ran.poll(5, TimeUnit.SECONDS);
        assertEquals(4, first[1]);
        assertNotSame(Looper.getMainLooper().getThread(), first[0]);

        long posted = SystemClock.uptimeMillis();
        manager.postDelayed(report, 7, 500, false);
        // 200 ms of real waiting does not release the task, because its 500 ms delay is measured
        // on the shadow clock, which has not moved.
        assertEquals(null, ran.poll(200, TimeUnit.MILLISECONDS));
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        Object[] delayed = ran.poll(5, TimeUnit.SECONDS);
        assertEquals(7, delayed[1]);
        // The uptime the task sees is at least the post time plus the 500 ms delay.
        assertTrue((long) delayed[2] >= posted + 500);

        ThreadSlotManager.quitAll();
        for (Object[] task : new Object[][] {first, delayed}) {
            Thread slotThread = (Thread) task[0];
            // join waits up to five seconds, after which the thread of each slot used must have
            // ended.
            slotThread.join(5000);
            assertFalse(slotThread.isAlive());
        }
    }
}
