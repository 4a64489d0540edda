/*
 * Drives a FloatButton's image view through a touch-down, a small move and a touch-up in
 * Robolectric. It checks that pressing halves the image's alpha, that releasing restores it, and
 * that the short move still counts as one click.
 */
package com.galdavik.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {

    @Test
    public void aTapWithoutMovingClicksAndRestoresTheAlpha() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatButton button = new FloatButton(activity, android.R.layout.activity_list_item, android.R.id.icon);
        // A one-element array lets the anonymous listener count clicks, because the listener can
        // capture only effectively final locals.
        final int[] clicks = {0};
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        ImageView image = button.getmImageView();
        long now = SystemClock.uptimeMillis();

        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(0.5f, image.getAlpha(), 0f);
        // The move is 5 pixels on each axis from the down point. The single click asserted below
        // shows that this distance still counts as a tap.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 15, 15, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 15, 15, 0));

        assertEquals(1f, image.getAlpha(), 0f);
        assertEquals(1, clicks[0]);
    }
}
