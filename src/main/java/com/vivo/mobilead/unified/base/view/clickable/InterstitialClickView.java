/*
 * An interstitial container (AdContainerLayout) that reports clicks with the S7View pattern. It
 * builds an AdRequest from the container's recorded touch coordinates, tags it with the clicked
 * view through setView and adds AdUtil click status. The request is then handed to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.view.View;

import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.unified.interstitial.view.AdContainerLayout;
import com.vivo.mobilead.util.AdUtil;

public class InterstitialClickView extends AdContainerLayout implements S7View {
    private String textA;
    private String textD;
    private String textE;

    /**
     * There is only a Context constructor, so the view is created in code.
     */
    public InterstitialClickView(Context context) {
        super(context);
        this.textA = StringDecoder.decryptString(new byte[]{-74}, 135);
        this.textD = StringDecoder.decryptString(new byte[]{-99}, 169);
        this.textE = StringDecoder.decryptString(new byte[]{20}, 33);
    }

    @Override
    public void onClick(View view) {
        // With no try/catch, a failure here reaches the click dispatcher and no report is sent.
        AdRequest adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setView(view);
        AdUtil.fillClickStatus(view, adRequest);
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }

}
