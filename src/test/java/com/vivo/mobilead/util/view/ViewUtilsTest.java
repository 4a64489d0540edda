/*
 * Checks how ViewUtils describes a leaf TextView inside a FrameLayout. It covers the effective
 * visibility and alpha, a hierarchy string that names both the view and its parent, and a non-null
 * JSON description from AdUtil.
 */
package com.vivo.mobilead.util.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.util.AdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void aLeafViewIsDescribedLikeAContainer() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        TextView label = new TextView(app);
        parent.addView(label);

        assertEquals(View.VISIBLE, ViewUtils.getEffectiveVisibility(label));
        // A freshly built view with alpha 1 reports 100 as a percentage.
        assertEquals(100, ViewUtils.getEffectiveAlphaPercent(label));
        assertTrue(ViewUtils.getViewHierarchyInfo(label).startsWith("TextView"));
        assertTrue(ViewUtils.getViewHierarchyInfo(label).contains("FrameLayout"));
        assertNotNull(AdUtil.buildViewJson(label));

        parent.setVisibility(View.GONE);
        // The label's own visibility is still VISIBLE, so GONE here comes from the parent, showing
        // that the effective value takes ancestors into account.
        assertEquals(View.GONE, ViewUtils.getEffectiveVisibility(label));
    }
}
