/*
 * A shaped ad click view that turns each click into an AdRequest and hands it to the inherited
 * clickListener. The request starts from the touch coordinates kept by AdShapedClickView
 * (rawTouchX/Y, touchX/Y). It is then given NativeManager's handler-jump and area values for the
 * clicked view and AdUtil's click status. The two constructors mirror the base: one takes a feeds
 * type, the other a scale array.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.view.View;

import com.vivo.ad.view.AdShapedClickView;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.util.AdUtil;

public class AdTextClickView extends AdShapedClickView implements S8View {
    private String textA;
    private String textC;
    private String textE;

    public AdTextClickView(Context context, int feedsType) {
        super(context, feedsType);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 151);
        this.textC = StringDecoder2.decryptString(new byte[]{}, 54);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 25);
    }

    /**
     * The empty AdRequest made first matters. If create or any chained setter throws, the listener
     * still receives a request object and the click is not lost.
     */
    @Override
    public void onClick(View view) {
        AdRequest adRequest = new AdRequest();

        // Exceptions are swallowed here. If only fillClickStatus throws, adRequest already holds
        // the built request, and that is what gets reported. Errors that are not Exceptions still
        // escape.
        try {
            adRequest = AdRequest.create(rawTouchX, rawTouchY, touchX, touchY, false, ApiConfig.AdSourceInfo.CLICK).setHandlerJump(NativeManager.getInstance().handlerJump(view)).setArea(NativeManager.getInstance().getArea(view));
            AdUtil.fillClickStatus(view, adRequest);
        } catch (Exception ignored) {
        }

        // With no listener, the request is built and then dropped.
        if (clickListener != null) {
            clickListener.onAdClick(view, adRequest);
        }

    }

    /**
     * The alternative constructor forwards a scale array to AdShapedClickView and fills the string
     * fields just as the feeds-type constructor does.
     */
    public AdTextClickView(Context context, float[] scaleArray) {
        super(context, scaleArray);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 120);
        this.textC = StringDecoder.decryptString(new byte[]{45}, 30);
        this.textE = StringDecoder.decryptString(new byte[]{111}, 90);
    }

}
