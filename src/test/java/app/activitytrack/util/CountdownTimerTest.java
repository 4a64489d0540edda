/*
 * Drives a 1000 ms countdown with 250 ms ticks on Robolectric's paused main looper. It checks the
 * ticks heard, the time left after a pause, that a paused timer stays silent, and that onFinish
 * fires exactly once for each full run, including a run restarted while paused.
 */
package app.activitytrack.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    @Test
    public void ticksPausesResumesRestartsAndFinishesOncePerRun() {
        final List<Long> ticks = new ArrayList<>();
        final int[] finished = {0};
        Timers.CountdownTimer timer = new Timers.CountdownTimer(1000, 250);
        timer.setTickListener(new Timers.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        });
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        timer.restart();
        // restart ticks 1000 at once, and advancing 250 ms brings the 750 tick, so pausing here
        // leaves 750.
        looper.idleFor(Duration.ofMillis(250));
        timer.pause();
        assertEquals(750, timer.getMillisRemaining());
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList(1000L, 750L), ticks);

        // Resuming ticks the stored 750 again before counting on, which is why 750 appears twice
        // in the list.
        timer.resume();
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList(1000L, 750L, 750L, 500L, 250L), ticks);
        assertEquals(1, finished[0]);

        // A restart while paused counts down again from the start
        ticks.clear();
        timer.restart();
        timer.pause();
        // The second restart discards the pause, so the full sequence from 1000 is heard.
        timer.restart();
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(Arrays.asList(1000L, 750L, 500L, 250L), ticks);
        assertEquals(2, finished[0]);
    }
}
