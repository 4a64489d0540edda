/*
 * A CommonWebView that also carries the S5View type. It adds nothing to the base web view except
 * three private string fields filled at construction.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.nnative.viewcallback.S5View;

public class AdWebView extends CommonWebView implements S5View {
    private String textB;
    private String textD;
    private String textE;

    /**
     * disableFeature is passed straight to CommonWebView, so its meaning is defined there.
     */
    public AdWebView(Context context, boolean disableFeature) {
        super(context, disableFeature);
        this.textB = StringDecoder2.decryptString(new byte[]{}, 246);
        this.textD = StringDecoder.decryptString(new byte[]{19}, 39);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 181);
    }

}
