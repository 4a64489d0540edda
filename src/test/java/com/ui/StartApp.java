/*
 * Walks the launch chain one activity at a time. Each activity is built with the intent that
 * started it, then the main looper is drained. The next intent that activity started, if any,
 * becomes the next step. The view tree of the last activity is then printed depth-first with its
 * sizes.
 */
package com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric from the manifest's launcher, as Android does, follows each
 * activity it starts, and prints what is on screen. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity shown = null;
        // Robolectric's getNextStartedActivity consumes the intent it returns, so each started
        // activity is followed once. The loop ends when an activity starts nothing further.
        while (intent != null) {
            // The class named by the component is loaded and checked to be an Activity subclass;
            // asSubclass throws ClassCastException if it is not.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("started " + type.getName() + (shown.isFinishing() ? " (finished)" : ""));
            intent = shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("on screen: " + shown.getClass().getName());
        print(shown.getWindow().getDecorView(), "  ");
    }

    /**
     * Prints one line per view, its class and its laid-out width x height, indenting each level
     * two spaces deeper than its parent.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
