/*
 * An AdClickView for a given feeds type that reports clicks as AdRequests. The touch coordinates
 * recorded by AdClickView feed AdRequest.create. NativeManager then adds the handler-jump and area
 * values for the clicked view, and AdUtil adds click status. The result goes to the inherited
 * clickListener if one is set.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.AdUtil;

public class ClickableAdContainer extends AdClickView implements S8View {
    private String textA;
    private String textC;
    private String textE;

    public ClickableAdContainer(Context context, int feedsType) {
        super(context, feedsType);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 20);
        this.textC = StringDecoder2.decryptString(new byte[]{}, 44);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 32);
    }

    @Override
    public void onClick(View view) {
        // This stays as the reported request if building fails before the assignment below.
        AdRequest adRequest = new AdRequest();

        // Only Exception is caught. A failure in fillClickStatus still leaves the fully built
        // request in adRequest.
        try {
            adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setHandlerJump(NativeManager.getInstance().handlerJump(view)).setArea(NativeManager.getInstance().getArea(view));
            AdUtil.fillClickStatus(view, adRequest);
        } catch (Exception ignored) {
        }

        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }

}
