package com.vivo.mobilead.unified.base.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp-port-mdpi")
public class ViewSizeHelperTest {

    @Test
    public void widthRangeAndRatioFollowTheStyle() {
        int[][] ranges = {{240, 210}, {240, 173}, {240, 125}, {240, 100}, {240, 100}, {240, 210}, {240, 210},
                {131, 292}, {240, 210}};
        for (int style = 0; style < ranges.length; style++) {
            assertArrayEquals("style " + style, ranges[style], ViewSizeHelper.getWidthRange(style));
        }

        // The screen's short side is 320 dp: a width within the style's range keeps its share of it,
        // a width below the range is raised to its minimum, and no width (360 dp) is cut to the screen.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(300f / 320f, ViewSizeHelper.getExpressWidthRatio(width(300), context, 1), 1e-6);
        assertEquals(131f / 320f, ViewSizeHelper.getExpressWidthRatio(width(100), context, 7), 1e-6);
        assertEquals(1f, ViewSizeHelper.getExpressWidthRatio(new AdParams.Builder("pos").build(), context, 2), 1e-6);
        assertEquals(1f, ViewSizeHelper.getExpressWidthRatio(null, context, 2), 1e-6);
    }

    private static AdParams width(int dp) {
        return new AdParams.Builder("pos").setNativeExpressWidth(dp).build();
    }
}
