/*
 * Checks the launch hand-off. Starting MainActivity and draining the main looper makes it start
 * GameBridgeActivity and finish itself. Building a GameBridgeActivity from the intent it started
 * then puts the game player view first in its content frame.
 */
package com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.quavatia.GameBridgeActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchHandsOverToTheGameScreen() {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper runs anything MainActivity posted during setup, so a start that
        // is posted rather than made directly is still seen below.
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = launcher.get();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(GameBridgeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());

        GameBridgeActivity game = Robolectric.buildActivity(GameBridgeActivity.class, started).setup().get();
        android.view.ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }
}
