/*
 * Checks that AdViewUtils.isVisibleAtLeast treats a laid-out 100 by 100 view as visible, and as
 * not visible once its parent scrolls it out of view.
 */
package com.vivo.mobilead.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdViewUtilsTest {

    @Test
    public void aViewScrolledOffScreenIsNotVisible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View ad = new View(activity);
        root.addView(ad, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        // Idling the main looper lets the activity lay out the content, so the view has a size and
        // position before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdViewUtils.isVisibleAtLeast(ad, 50));

        root.scrollTo(0, 1000);
        assertFalse(AdViewUtils.isVisibleAtLeast(ad, 50));
    }
}
