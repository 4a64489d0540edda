/*
 * Checks the ad model rules on models built in the test. It covers the type codes that count as
 * banner, splash and popup, and when an ad with sized layouts is valid. It also covers how scale
 * factors feed the layout and swipe getters, interaction eligibility, material size defaults,
 * priority ordering, and the video and download type codes.
 */
package com.vivo.ad.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The model rules on models built through their own constructors and setters. The JSON keys are hidden strings,
 * which read as "" in this build, so one "" key feeds every field a constructor reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdModelRulesTest {
    /**
     * Wraps one value in a one-entry JSONObject. Nested as json(json(2)), it gives an object whose
     * only entry is another object holding the value.
     */
    private static JSONObject json(Object value) throws Exception {
        return new JSONObject().put("", value);
    }

    @Test
    public void adInfoTypeRulesAndValidity() throws Exception {
        // Each type from 0 to 22 is checked against all three lists, so a type outside a list must
        // answer false for that rule.
        for (int type = 0; type <= 22; type++) {
            AdInfo info = new AdInfo();
            info.setType(type);
            assertEquals(Arrays.asList(2, 13, 16, 20).contains(type), info.isBannerType());
            assertEquals(Arrays.asList(1, 12, 15, 19).contains(type), info.isSplashType());
            assertEquals(Arrays.asList(12, 13, 14, 18, 19, 20, 21).contains(type), AdInfo.isPopupCode(type));
        }

        // every layout (image, video, app) is 2 wide, 2 high, padding 2, radius 2: valid and of fixed size
        AdInfo sized = new AdInfo(json(json(2)));
        // These nine types must all be valid once every layout is sized; type 8 below is shown not
        // to be.
        for (int type : new int[] {0, 1, 2, 3, 5, 6, 12, 15, 18}) {
            sized.setType(type);
            assertTrue("type " + type, sized.isValid());
        }
        sized.setType(8);
        assertFalse(sized.isValid());
        sized.setType(5);
        // Setting an empty name makes an otherwise valid type-5 ad invalid.
        sized.setName("");
        assertFalse(sized.isValid());

        // layouts left at -1: not valid, though -1 padding and radius count as a fixed size
        AdInfo unsized = new AdInfo(json(json(-1)));
        unsized.setType(1);
        assertTrue(unsized.hasFixedSize());
        assertFalse(unsized.isValid());
    }

    @Test
    public void layoutScalingAndSwipeDistances() {
        AdLayoutParams params = new AdLayoutParams();
        params.setWidth(100);
        params.setHeight(50);
        params.setPadding(4);
        params.setRadius(8);
        // Before any scale is set, the scaled width equals the raw 100, so the default scale acts
        // as 1.
        assertEquals(100f, params.getScaledWidth(), 0f);
        params.setScale(0.5f);
        params.setWidthScale(2f);
        params.setRadiusScale(0.005f);
        // With scale 0.5, width 100 gives 50, height 50 gives 25 and padding 4 gives 2. Radius 8
        // still gives 8 x 0.5 = 4 even with a radius scale of 0.005. The horizontal width 200 and
        // padding 8 match the raw 100 and 4 times the width scale 2, and the secondary radius and
        // height stay at the raw 8 and 50.
        assertEquals(50f, params.getScaledWidth(), 0f);
        assertEquals(25f, params.getScaledHeight(), 0f);
        assertEquals(2f, params.getScaledPadding(), 0f);
        assertEquals(4f, params.getScaledRadius(), 0f);
        assertEquals(200f, params.getHorizontalWidth(), 0f);
        assertEquals(8f, params.getHorizontalPadding(), 0f);
        assertEquals(8f, params.getSecondaryRadius(), 0f);
        assertEquals(50f, params.getSecondaryHeight(), 0f);

        SwipeConfig swipe = new SwipeConfig();
        swipe.setMinDistance(20);
        swipe.setMaxDistance(40);
        assertEquals(20f, swipe.getScaledMinDistance(), 0f);
        // Progress 0.005 leaves the maximum at the raw 40, while progress 0.5 below halves both
        // distances, to 10 and 20.
        swipe.setProgress(0.005f);
        assertEquals(40f, swipe.getScaledMaxDistance(), 0f);
        swipe.setProgress(0.5f);
        assertEquals(10f, swipe.getScaledMinDistance(), 0f);
        assertEquals(20f, swipe.getScaledMaxDistance(), 0f);
    }

    @Test
    public void interactionEligibility() {
        SwipeConfig swipe = new SwipeConfig();
        swipe.setLevel(2);
        AdInfo nativeAd = new AdInfo();
        nativeAd.setType(3);
        nativeAd.setRewardInfo(swipe);
        // A type-3 ad with a level-2 swipe config gives text "15.0" and score 10.0, and it becomes
        // eligible only once a width of 10 is set.
        AdInteractionInfo info = new AdInteractionInfo(nativeAd);
        assertEquals("15.0", info.getText());
        assertEquals(10.0, info.getScore(), 0.0);
        assertFalse(info.isEligible());
        info.setWidth(10);
        assertTrue(info.isEligible());

        // Of these three constructor cases, only the one with a true first flag and a fifth
        // argument of 5 is eligible. A zero fifth argument or a false flag makes it ineligible.
        assertFalse(new AdInteractionInfo(true, "", 0, 10, 0, 1).isEligible());
        assertTrue(new AdInteractionInfo(true, "", 0, 10, 5, 1).isEligible());
        assertFalse(new AdInteractionInfo(false, "", 0, 10, 5, 1).isEligible());
    }

    @Test
    public void materialSizeDefaultsAndText() throws Exception {
        AdMaterialSize size = new AdMaterialSize(new JSONObject());
        // With no JSON fields, computeSize returns the requested 300 x 200 followed by two zeros.
        assertArrayEquals(new int[] {300, 200, 0, 0}, size.computeSize(300, 200));
        size.applyDefaults(320, 180, 1.5f, "u");
        // After defaults of 320 x 180, the computed width becomes 320 while the height stays at
        // the requested 200.
        assertArrayEquals(new int[] {320, 200, 0, 0}, size.computeSize(300, 200));
        assertEquals(1.5f, size.getScale(), 0f);
        assertEquals("u", size.getUrl());
        // A second applyDefaults leaves the url "u" from the first call in place.
        size.applyDefaults(1, 1, 9f, "v");
        assertEquals("u", size.getUrl());
        // the labels are hidden strings (""): width, then height, then the rest
        assertTrue(size.toString(), size.toString().startsWith("320.0180.0"));
    }

    @Test
    public void priorityItemsSortByPriority() throws Exception {
        List<PriorityItem> items = new ArrayList<>();
        for (int priority : new int[] {5, 1, 3}) {
            items.add(new PriorityItem(json(priority)));
        }
        // PriorityItem is Comparable, so sorting priorities 5, 1 and 3 gives them in ascending
        // order: 1, 3, 5.
        Collections.sort(items);
        assertEquals(Arrays.asList(1, 3, 5),
                Arrays.asList(items.get(0).getPriority(), items.get(1).getPriority(), items.get(2).getPriority()));
    }

    @Test
    public void adModelVideoAndDownloadTypes() throws Exception {
        // Of the types 0 to 12, only 5 and 6 are video types, and only 1, 10 and 11 are download
        // types.
        for (int type = 0; type <= 12; type++) {
            AdModel model = new AdModel(json(type));
            assertEquals("type " + type, type == 5 || type == 6, model.isVideoType());
            assertEquals("type " + type, type == 1 || type == 10 || type == 11, model.isDownloadType());
        }
    }
}
