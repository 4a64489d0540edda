/*
 * An install-button style view whose click produces an AdRequest for the inherited clickListener.
 * Unlike the sibling click views, it does nothing at all when no listener is set. It also runs
 * prepareClick on the inherited clickData before building the request, and marks the request with
 * the boolean true, click type 1 and a ratio of -1.0. Touch coordinates come from the fields kept
 * by InstallButtonView.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S2View;
import com.vivo.mobilead.unified.base.view.InstallButtonView;
import com.vivo.mobilead.util.AdUtil;

public class BaseAdClickView extends InstallButtonView implements S2View {
    private String textA;
    private String textD;
    private String textE;

    /**
     * The convenience constructors chain down to the three-argument form, so the string fields are
     * set in one place whichever constructor is used.
     */
    public BaseAdClickView(Context context) {
        this(context, (AttributeSet)null);
    }

    public BaseAdClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAdClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textA = StringDecoder.decryptString(new byte[]{64}, 113);
        this.textD = StringDecoder2.decryptString(new byte[]{}, 185);
        this.textE = StringDecoder.decryptString(new byte[]{5}, 48);
    }

    @Override
    public void onClick(View view) {
        // The whole click path, prepareClick included, is skipped when no listener is registered.
        if (clickListener != null) {
            // Runs before create, so any state prepareClick sets from clickData is in place when
            // the request is built.
            prepareClick(clickData);
            AdRequest adRequest = new AdRequest();

            try {
                // Throwable is caught, so even Errors during building fall back to the empty
                // AdRequest created above.
                adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, true, ApiConfig.AdSourceInfo.CLICK).setClickType(1).setRatio(-1.0D).setRatio(-1.0D).setArea(NativeManager.getInstance().getArea(view)).setHandlerJump(NativeManager.getInstance().handlerJump(view));
                AdUtil.fillClickStatus(view, adRequest);
            } catch (Throwable ignored) {
            }

            clickListener.onAdClick(view, adRequest);
        }

    }


}
