/*
 * An interstitial container that records its own touch coordinates and reports clicks to a
 * separately set AdClickCallback. onTouchEvent stores the lift position, and the base touch
 * handling then fires the click listener, which is this view itself. onClick builds the AdRequest
 * from the stored values plus NativeManager area and handler-jump data and AdUtil click status.
 * The callback is supplied through setOnADWidgetClickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.callback.AdClickCallback;
import com.vivo.mobilead.unified.interstitial.view.AdContainerLayout;
import com.vivo.mobilead.util.AdUtil;

public class InterstitialTouchClickView extends AdContainerLayout implements View.OnClickListener, S8View {
    /**
     * The last lift position relative to this view, truncated to int (123.7 becomes 123). It stays
     * 0 until the first lift, so a click not caused by touch, such as performClick from code,
     * reports (0, 0).
     */
    private int clickX;
    private int clickY;
    /**
     * The same lift position in screen coordinates, taken from getRawX and getRawY.
     */
    private int rawClickX;
    private int rawClickY;
    /**
     * Receives the click reports; it is null until setOnADWidgetClickListener is called.
     */
    private AdClickCallback adWidgetClickListener;
    private String textA;
    private String textC;
    private String textE;

    public InterstitialTouchClickView(Context context) {
        super(context);
        this.clickX = 0;
        this.clickY = 0;
        this.rawClickX = 0;
        this.rawClickY = 0;
        this.textA = StringDecoder2.decryptString(new byte[]{}, 39);
        this.textC = StringDecoder2.decryptString(new byte[]{}, 100);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 246);
        // Registering itself is what routes clicks into onClick below. Setting another click
        // listener on this view would bypass the reporting.
        this.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Remember where the finger was lifted for the click report
        if (event.getAction() == 1) {
            // Saved before super.onTouchEvent, where the framework triggers the click, so onClick
            // reads the values of this same touch.
            this.rawClickX = (int)event.getRawX();
            this.rawClickY = (int)event.getRawY();
            this.clickX = (int)event.getX();
            this.clickY = (int)event.getY();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        AdRequest adRequest = new AdRequest();

        // Only Exception is caught. A failure in create or the setters leaves the empty AdRequest
        // to be reported.
        try {
            adRequest = AdRequest.create(this.rawClickX, this.rawClickY, this.clickX, this.clickY, false, ApiConfig.AdSourceInfo.CLICK).setArea(NativeManager.getInstance().getArea(view)).setHandlerJump(NativeManager.getInstance().handlerJump(view));
            AdUtil.fillClickStatus(view, adRequest);
        } catch (Exception ignored) {
        }

        // Reports are dropped while no callback is set.
        if (this.adWidgetClickListener != null) {
            this.adWidgetClickListener.onAdClick(view, adRequest);
        }

    }

    @Override
    public void setOnADWidgetClickListener(AdClickCallback adWidgetClickListener) {
        this.adWidgetClickListener = adWidgetClickListener;
    }




}
