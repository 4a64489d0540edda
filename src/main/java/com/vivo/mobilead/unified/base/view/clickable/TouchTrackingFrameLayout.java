/*
 * A FrameLayout that records touch state into a TouchInfo and exposes it through the
 * ClickStatusCallback getters, for code that asks whether and when the layout was touched.
 * onTouchEvent updates the TouchInfo by action type and then defers to FrameLayout, so tracking
 * never changes whether the event is consumed. getTouchTime, isTouchable and isClicked only read
 * back what the TouchInfo holds.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

public class TouchTrackingFrameLayout extends FrameLayout implements S8View, ClickStatusCallback {
    private String textA;
    private String textC;
    private String textE;
    /**
     * Created once per view and never replaced. Nothing here resets it, so it carries state from
     * one gesture to the next.
     */
    private final TouchInfo touchInfo;

    /**
     * The constructors chain to the three-argument form, so the TouchInfo is always created.
     */
    public TouchTrackingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public TouchTrackingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchTrackingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 147);
        this.textC = StringDecoder2.decryptString(new byte[]{}, 10);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 26);
        this.touchInfo = new TouchInfo();
    }

    @Override
    public long getTouchTime() {
        // Holds the System.currentTimeMillis value from the latest up or cancel event.
        return this.touchInfo.getTouchTime();
    }

    @Override
    public boolean isTouchable() {
        return this.touchInfo.isTouch();
    }

    @Override
    public boolean isClicked() {
        // Whether a touch counts as a click is decided inside TouchInfo; this view only feeds it
        // points and touch marks.
        return this.touchInfo.isClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN (0) stores the start point relative to this layout.
            case 0:
                this.touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            // ACTION_UP (1) stores the end point and marks the view as touched with the current
            // time.
            case 1:
                this.touchInfo.setEndCoordinate(event.getX(), event.getY());
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            // ACTION_MOVE (2) and any other value, including multi-touch pointer actions outside 0
            // to 3, are ignored.
            case 2:
            default:
                break;
            // ACTION_CANCEL (3) still marks a touch with a time but does not update the end point.
            case 3:
                this.touchInfo.setTouch(true, System.currentTimeMillis());
        }

        // Tracking is passive; the return value is FrameLayout's own.
        return super.onTouchEvent(event);
    }
}
