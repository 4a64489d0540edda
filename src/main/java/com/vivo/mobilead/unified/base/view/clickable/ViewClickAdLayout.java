/*
 * An AdClickLayout that reports clicks the S7View way. It builds an AdRequest from the layout's
 * recorded touch coordinates, tags it with the clicked view through setView and fills in AdUtil
 * click status. The request then goes to the inherited clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickLayout;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.AdUtil;

public class ViewClickAdLayout extends AdClickLayout implements S7View {
    private String textD;
    private String textE;
    private String textA;

    public ViewClickAdLayout(Context context) {
        super(context);
        this.textD = StringDecoder.decryptString(new byte[]{83}, 103);
        this.textE = StringDecoder.decryptString(new byte[]{113}, 68);
        this.textA = StringDecoder.decryptString(new byte[]{68}, 117);
    }

    @Override
    public void onClick(View view) {
        // There is no exception handling, so a failure while building ends onClick before any
        // listener call.
        AdRequest adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setView(view);
        AdUtil.fillClickStatus(view, adRequest);
        // Without a listener, the built request is discarded.
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }

}
