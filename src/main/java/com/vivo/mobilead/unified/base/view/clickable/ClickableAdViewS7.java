/*
 * An AdClickView variant for S7View that attaches the clicked view itself to the AdRequest via
 * setView, instead of NativeManager area and jump values. AdUtil click status is added before the
 * request goes to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.AdUtil;

public class ClickableAdViewS7 extends AdClickView implements S7View {
    private String textA;
    private String textD;
    private String textE;

    public ClickableAdViewS7(Context context, int feedsType) {
        super(context, feedsType);
        this.textA = StringDecoder.decryptString(new byte[]{-67}, 140);
        this.textD = StringDecoder.decryptString(new byte[]{-86}, 158);
        this.textE = StringDecoder.decryptString(new byte[]{-109}, 166);
    }

    @Override
    public void onClick(View view) {
        // There is no try block here. An exception from create, setView or fillClickStatus
        // propagates out of onClick, and the listener is not called.
        AdRequest adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setView(view);
        AdUtil.fillClickStatus(view, adRequest);
        // A missing listener means the built request is simply dropped.
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }

}
