/*
 * A plain FrameLayout that also carries the S14View type. It adds no layout, touch or click logic
 * of its own, so it behaves like FrameLayout apart from filling three private string fields when
 * built.
 */
package com.vivo.mobilead.unified.base.view.clickable;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.nnative.viewcallback.S14View;
import com.vivo.mobilead.unified.base.annotation.NonNull;

public class AdFrameContainer extends FrameLayout implements S14View {
    private String textA;
    private String textC;
    private String textD;

    /**
     * There is only a Context constructor, so the view can be created in code but not inflated
     * from XML, which needs the (Context, AttributeSet) form.
     */
    public AdFrameContainer(@NonNull Context context) {
        super(context);
        this.textA = StringDecoder2.decryptString(new byte[]{}, 154);
        this.textC = StringDecoder2.decryptString(new byte[]{}, 35);
        this.textD = StringDecoder.decryptString(new byte[]{77}, 121);
    }

}
