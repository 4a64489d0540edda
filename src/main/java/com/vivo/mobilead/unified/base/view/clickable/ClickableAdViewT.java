/*
 * The same S7View click flow as the AdClickView-based variant, but on AdShapedClickView. The
 * request carries the shaped view's recorded touch coordinates and the clicked view via setView,
 * gets click status from AdUtil, and goes to clickListener.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdShapedClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.viewcallback.S7View;
import com.vivo.mobilead.util.AdUtil;

public class ClickableAdViewT extends AdShapedClickView implements S7View {
    private String textA;
    private String textD;
    private String textE;

    public ClickableAdViewT(Context context, int feedsType) {
        super(context, feedsType);
        this.textA = StringDecoder.decryptString(new byte[]{80}, 97);
        this.textD = StringDecoder2.decryptString(new byte[]{}, 81);
        this.textE = StringDecoder.decryptString(new byte[]{-34}, 235);
    }

    @Override
    public void onClick(View view) {
        // This is not guarded, so any failure while building ends the click before the listener
        // runs.
        AdRequest adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setView(view);
        AdUtil.fillClickStatus(view, adRequest);
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }

}
