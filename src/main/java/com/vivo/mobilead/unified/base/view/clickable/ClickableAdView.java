/*
 * The S3View variant of the AdClickView click flow. It builds an AdRequest from the inherited
 * touch coordinates and adds NativeManager handler-jump and area values for the clicked view, plus
 * AdUtil click status. It then passes the request to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S3View;
import com.vivo.mobilead.util.AdUtil;

public class ClickableAdView extends AdClickView implements S3View {
    private String textC;
    private  String textD;
    private String textE;

    public ClickableAdView(Context context, int feedsType) {
        super(context, feedsType);
        this.textC = StringDecoder.decryptString(new byte[]{-5}, 200);
        this.textD = StringDecoder2.decryptString(new byte[]{}, 140);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 199);
    }

    @Override
    public void onClick(View view) {
        AdRequest adRequest = new AdRequest();

        // Catching Throwable rather than Exception means Errors raised while building are absorbed
        // too. The listener then gets either the default AdRequest or the built one, depending on
        // which call failed.
        try {
            adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setHandlerJump(NativeManager.getInstance().handlerJump(view)).setArea(NativeManager.getInstance().getArea(view));
            AdUtil.fillClickStatus(view, adRequest);
        } catch (Throwable ignored) {
        }

        // With no listener, the request is built and discarded.
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }
    }


}
