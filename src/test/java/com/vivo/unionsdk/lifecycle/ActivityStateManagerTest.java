/*
 * Checks the ActivityStateManager singleton. After init with the application, it follows activity
 * lifecycles and reports the resumed activity through getCurrentActivity. It also tells each
 * listener every state it moves to.
 */
package com.vivo.unionsdk.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.util.SparseArray;

import com.vivo.unionsdk.open.shared.ActivityInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStateManagerTest {

    // States (ForegroundActivityTracker): 1 init, 2 SDK ready, 3 an activity exists, 4 a game activity in front,
    // 5 it paused, 7 it stopped, 6 no activity left.
    @Test
    public void tracksTheGameActivityInFrontAndTellsListeners() {
        ActivityStateManager manager = ActivityStateManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication(), new SparseArray<ActivityInfo>());
        final List<Integer> heard = new ArrayList<>();
        manager.addListener(new StateListener() {
            @Override
            public void onStateChanged(int state) {
                heard.add(state);
            }
        });
        // No activity exists yet, so getCurrentActivity stays null after the state is set.
        manager.setState(2);
        assertNull(manager.getCurrentActivity());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertSame(first.get(), manager.getCurrentActivity());

        first.pause();
        // The second activity resumes while the first is paused but not yet stopped, as when one
        // screen opens over another. Stopping the first afterwards must not clear the current
        // activity.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start().resume();
        first.stop();
        assertSame(second.get(), manager.getCurrentActivity());

        second.pause().stop().destroy();
        first.destroy();
        assertNull(manager.getCurrentActivity());
        // The list starts with 1 although the listener was added after init. Then come 2 from
        // setState, and 3 and 4 as the first activity starts and resumes. Next are 5 on its pause
        // and 4 on the second's resume, with nothing for the first's stop. Last come 5 and 7 for
        // the second's pause and stop, then 6 once both are destroyed.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 4, 5, 7, 6), heard);
        assertEquals(6, manager.getState());
    }
}
