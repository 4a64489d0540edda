/*
 * Uses a Robolectric activity to check that ActivityUtil finds an activity through nested
 * ContextWrappers, returns null for the application context, and reports an activity as alive
 * until finish is called, with null counted as not alive.
 */
package app.activitytrack.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilTest {

    @Test
    public void findsTheActivityBehindAContextAndTellsIfItLives() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertSame(activity, ActivityUtil.getActivity(activity));
        assertSame(activity, ActivityUtil.getActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(ActivityUtil.getActivity(activity.getApplication()));
        assertTrue(ActivityUtil.isActivityAlive(activity));

        // finish marks the activity as finishing, which the test expects to count as not alive.
        activity.finish();
        assertFalse(ActivityUtil.isActivityAlive(activity));
        assertFalse(ActivityUtil.isActivityAlive(null));
    }
}
