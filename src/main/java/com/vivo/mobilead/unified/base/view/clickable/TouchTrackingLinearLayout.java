/*
 * The LinearLayout version of the touch-tracking layout. onTouchEvent writes down, up and cancel
 * events into a TouchInfo, and the ClickStatusCallback getters read it back. Event handling itself
 * is left to LinearLayout.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S3View;

public class TouchTrackingLinearLayout extends LinearLayout implements S3View, ClickStatusCallback {
    private String textC;
    private String textD;
    private String textE;
    private final TouchInfo touchInfo;

    /**
     * There is only a Context constructor, so this layout cannot be inflated from XML.
     */
    public TouchTrackingLinearLayout(Context context) {
        super(context);
        this.textC = StringDecoder.decryptString(new byte[]{48}, 3);
        this.textD = StringDecoder.decryptString(new byte[]{-102}, 174);
        this.textE = StringDecoder.decryptString(new byte[]{42}, 31);
        // One TouchInfo per view, kept for its lifetime and never reset here.
        this.touchInfo = new TouchInfo();
    }

    @Override
    public long getTouchTime() {
        return this.touchInfo.getTouchTime();
    }

    @Override
    public boolean isTouchable() {
        return this.touchInfo.isTouch();
    }

    @Override
    public boolean isClicked() {
        return this.touchInfo.isClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN: records the start point in view-local coordinates.
            case 0:
                this.touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            // ACTION_UP records the end point and the current time. ACTION_CANCEL below records
            // only the time.
            case 1:
                this.touchInfo.setEndCoordinate(event.getX(), event.getY());
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            // Moves and other actions, such as secondary-pointer events, fall to the default and
            // change nothing.
            case 2:
            default:
                break;
            case 3:
                this.touchInfo.setTouch(true, System.currentTimeMillis());
                break;
        }

        // Returning LinearLayout's result keeps tracking from affecting whether the event is
        // consumed.
        return super.onTouchEvent(event);
    }


}
