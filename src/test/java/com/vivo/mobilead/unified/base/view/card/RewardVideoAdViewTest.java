/*
 * Checks that a reward video ad view built with no animation view still takes mute and unmute
 * calls without throwing.
 */
package com.vivo.mobilead.unified.base.view.card;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdViewTest {

    @Test
    public void aTemplateWithoutMuteFramesStillMutes() {
        RewardVideoAdView view = new RewardVideoAdView(RuntimeEnvironment.getApplication(), null, 0);
        assertNull(view.animationView);
        // Both directions are called so that muting and unmuting each run while animationView is
        // null; the test passes as long as neither call throws.
        view.setMute(true);
        view.setMute(false);
    }
}
