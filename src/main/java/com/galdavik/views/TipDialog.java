/*
 * A dialog that applies a style and a layout found by name at runtime, and that back presses and
 * outside touches cannot dismiss.
 */
package com.galdavik.views;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;
import Oo0o.ooO0oooo.util.ResourceIds;

import android.app.Dialog;
import android.content.Context;

public class TipDialog extends Dialog {
    public TipDialog(Context context) {
        super(context);
        int style = ResourceIds.getStyleId(getContext(), StringDecoder.decryptString(new byte[]{}, 217));
        getContext().setTheme(style);
        setContentView(ResourceIds.getLayoutId(getContext(), StringDecoder2.decryptString(new byte[]{}, 127)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
