/*
 * An AdSimpleView that also carries the S8View type and overrides nothing. Drawing, touch and
 * click handling are all inherited, and the constructor only fills three private string fields
 * after calling the base.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;

import com.vivo.ad.view.AdSimpleView;
import com.vivo.mobilead.nnative.viewcallback.S8View;

public class AdPlaceholderView extends AdSimpleView implements S8View {
    private String textA;
    private String textC;
    private String textE;

    /**
     * Context-only constructor, so the view is built in code rather than inflated from XML.
     */
    public AdPlaceholderView(Context context) {
        super(context);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 51);
        this.textC = StringDecoder2.decryptString(new byte[]{}, 178);
        this.textE = StringDecoder2.decryptString(new byte[]{}, 30);
    }

}
