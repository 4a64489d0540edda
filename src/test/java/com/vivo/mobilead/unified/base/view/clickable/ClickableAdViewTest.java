/*
 * Sends a real touch-down and touch-up to a clickable ad view inside a live activity. It then
 * checks that the widget-click listener receives the view itself and exactly one AdRequest. That
 * request must carry the touch point, the view's tag as its area, and the click source.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickableAdViewTest {

    @Test
    public void touchDownAndUpReachTheCallbackWithThePointAndArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClickableAdView view = new ClickableAdView(activity, 0);
        activity.setContentView(view);
        // The tag 3 set here is the value that the request's area field is expected to carry
        // below.
        view.setTag(3);
        List<View> views = new ArrayList<>();
        List<AdRequest> requests = new ArrayList<>();
        view.setOnADWidgetClickListener((v, request) -> {
            views.add(v);
            requests.add(request);
        });

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 30, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 40, 30, 0));
        // Draining the main looper runs anything the view posted, so the callback has fired before
        // the asserts read the lists.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, requests.size());
        assertSame(view, views.get(0));
        AdRequest request = requests.get(0);
        // The point (40, 30) given to MotionEvent.obtain comes back in the raw and position fields
        // of the request.
        assertEquals(40, request.rawX);
        assertEquals(40, request.posX);
        assertEquals(30, request.posY);
        assertEquals(3, request.area);
        assertEquals(ApiConfig.AdSourceInfo.CLICK, request.sourceInfo);
    }
}
