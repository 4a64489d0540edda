// Stand-in for the ad SDK's clickable ad image with shaped corners, which the tree lacks: an
// AdClickView whose corners are given one radius or one radius per corner.
package com.vivo.ad.view;

import android.content.Context;

public class AdShapedClickView extends AdClickView {
    protected final float[] cornerRadii;

    public AdShapedClickView(Context context, int radius) {
        super(context, radius);
        this.cornerRadii = null;
    }

    public AdShapedClickView(Context context, float[] cornerRadii) {
        super(context, 0);
        this.cornerRadii = cornerRadii;
    }
}
