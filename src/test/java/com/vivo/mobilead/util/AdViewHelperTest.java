/*
 * Checks that AdViewHelper.setBackground leaves a view without a background until the view has
 * been laid out to a non-zero size.
 */
package com.vivo.mobilead.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.vivo.ad.model.ColorStyle;
import com.vivo.ad.view.rating.RatingDrawer.RatingPosition;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewHelperTest {

    @Test
    public void aBackgroundWaitsForTheViewToHaveASize() {
        Application app = RuntimeEnvironment.getApplication();
        ColorStyle style = new ColorStyle(new JSONObject());
        View view = new View(app);
        // A fresh view has width and height 0, so no background drawable is set.
        AdViewHelper.setBackground(app, style, view, RatingPosition.ALL, 0);
        assertNull(view.getBackground());

        // layout gives the view a 120 by 40 size directly, with no parent or measure pass, so the
        // second call can build the background.
        view.layout(0, 0, 120, 40);
        AdViewHelper.setBackground(app, style, view, RatingPosition.ALL, 0);
        assertNotNull(view.getBackground());
    }
}
