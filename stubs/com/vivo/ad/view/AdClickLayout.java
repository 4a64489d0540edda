// Stand-in for the ad SDK's clickable ad row, which the tree lacks: it records where it is touched
// (the raw screen point and the point in the view, at the press and at the lift), listens to its
// own clicks, and hands a click to the callback it was given, with a request holding that point.
// Subclasses say more in onClick.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.base.callback.AdWidgetClickable;

public class AdClickLayout extends LinearLayout implements View.OnClickListener, AdWidgetClickable {
    protected int rawTouchX;
    protected int rawTouchY;
    protected int touchX;
    protected int touchY;
    protected AdClickCallback clickListener;

    public AdClickLayout(Context context) {
        super(context);
        setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            rawTouchX = (int) event.getRawX();
            rawTouchY = (int) event.getRawY();
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnADWidgetClickListener(AdClickCallback listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onAdClick(view,
                    AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK));
        }
    }
}
