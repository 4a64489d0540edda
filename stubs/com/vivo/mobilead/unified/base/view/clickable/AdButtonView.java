// Stand-in for the ad SDK's action button of a native ad, which the tree lacks: the install button
// (BaseAdClickView) in its default look, its text centred on one line.
package com.vivo.mobilead.unified.base.view.clickable;

import android.content.Context;
import android.view.Gravity;

public class AdButtonView extends BaseAdClickView {
    public AdButtonView(Context context) {
        super(context);
    }

    public void applyDefaultStyle() {
        setGravity(Gravity.CENTER);
        setSingleLine();
    }
}
