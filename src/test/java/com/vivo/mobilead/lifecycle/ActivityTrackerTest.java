/*
 * Registers ActivityTracker with the application and drives two activities through create, pause,
 * stop and destroy. Along the way it checks the tracked stack of simple class names, the current
 * and top activity, the paused flag, and the order of the foreground and background callbacks.
 */
package com.vivo.mobilead.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    /**
     * Two distinct classes give two distinct simple names on the stack.
     */
    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    @Test
    public void tracksActivitiesThroughTheirLifecycle() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.register((Application) RuntimeEnvironment.getApplication());
        StringBuilder events = new StringBuilder();
        tracker.setListener(new ActivityTracker.ForegroundListener() {
            @Override
            public void onForeground() {
                events.append('F');
            }

            @Override
            public void onBackground() {
                events.append('B');
            }
        });

        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        assertEquals(Arrays.asList("FirstActivity"), tracker.getActivityStack());
        assertSame(first.get(), tracker.getCurrentActivity());
        assertFalse(tracker.isPaused());

        // Pausing the first activity before the second starts follows the order Android uses when
        // one activity opens another.
        first.pause();
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).setup();
        assertEquals(Arrays.asList("FirstActivity", "SecondActivity"), tracker.getActivityStack());
        assertEquals("SecondActivity", tracker.getTopActivityName());
        assertSame(second.get(), tracker.getCurrentActivity());

        // Destroying an activity removes its name from the stack even when it is not the top
        // entry.
        first.stop().destroy();
        assertEquals(Arrays.asList("SecondActivity"), tracker.getActivityStack());
        second.pause();
        assertTrue(tracker.isPaused());
        second.stop().destroy();
        assertTrue(tracker.getActivityStack().isEmpty());
        // With no activities left, the top name is an empty string rather than null.
        assertEquals("", tracker.getTopActivityName());
        // Across the two activities' lifecycles the listener sees foreground and background
        // alternate, twice each.
        assertEquals("FBFB", events.toString());
    }
}
