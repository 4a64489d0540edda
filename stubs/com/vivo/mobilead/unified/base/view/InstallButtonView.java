// Stand-in for the ad SDK's install button, which the tree lacks: a text button that shows the
// install state's text and an icon, records where it is touched (raw screen point and point in the
// view) as its click data, and hands a click to the callback it was given, with a request holding
// that point (a touch that moved counts only while scroll clicks are on). Subclasses say more in onClick.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.util.AdDataUtils;

public class InstallButtonView extends TextView implements View.OnClickListener {
    protected int rawTouchX;
    protected int rawTouchY;
    protected int touchX;
    protected int touchY;
    /** The last press or lift: raw x, raw y, x, y. */
    protected final int[] clickData = new int[4];
    private float downX;
    private float downY;
    private boolean moved;
    protected AdClickCallback clickListener;
    protected boolean landscape;
    /** Whether a touch that moved still counts as a click. */
    protected boolean scrollClickEnabled = true;

    public InstallButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            moved = false;
        } else if (action == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            moved = Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            clickData[0] = (int) event.getRawX();
            clickData[1] = (int) event.getRawY();
            clickData[2] = (int) event.getX();
            clickData[3] = (int) event.getY();
        }
        if (action == MotionEvent.ACTION_UP && moved && !scrollClickEnabled) {
            // A moved touch is no click while scroll clicks are off: it ends as a cancel.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            boolean handled = super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return handled;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Takes the click's point from the click data. */
    protected void prepareClick(int[] data) {
        rawTouchX = data[0];
        rawTouchY = data[1];
        touchX = data[2];
        touchY = data[3];
    }

    public void setOnAWClickListener(AdClickCallback listener) {
        this.clickListener = listener;
    }

    public void setInstallText(String text) {
        setText(text);
    }

    /** Shows the icon before the text; the style type does not change how it is drawn here. */
    public void setIcon(int type, Bitmap icon) {
        setCompoundDrawablesWithIntrinsicBounds(
                icon == null ? null : new BitmapDrawable(getResources(), icon), null, null, null);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            prepareClick(clickData);
            clickListener.onAdClick(view,
                    AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, true, ApiConfig.AdSourceInfo.CLICK));
        }
    }

    public void setLandscapeStyle() {
        landscape = true;
    }

    public void setPortraitStyle() {
        landscape = false;
    }

    public void setScrollClcikEnable(boolean enable) {
        scrollClickEnabled = enable;
    }

    /** Shows the ad's button text. */
    public void setText(AdModel adModel) {
        setText(AdDataUtils.getButtonText(getContext(), adModel));
    }
}
