/*
 * The S8View counterpart on AdClickLayout, using the same setView-based click report. Inherited
 * touch coordinates, the clicked view and AdUtil click status go into an AdRequest, which is
 * passed to clickListener when one is set.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickLayout;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.AdUtil;

public class ViewClickAdView extends AdClickLayout implements S8View {
    private String textA;
    private String textC;
    private String textE;

    public ViewClickAdView(Context context) {
        super(context);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 106);
        this.textC = StringDecoder.decryptString(new byte[]{-121}, 180);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 43);
    }

    @Override
    public void onClick(View view) {
        // This is unguarded: an exception from create, setView or fillClickStatus leaves onClick,
        // and the listener is never reached.
        AdRequest adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setView(view);
        AdUtil.fillClickStatus(view, adRequest);
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }
}
