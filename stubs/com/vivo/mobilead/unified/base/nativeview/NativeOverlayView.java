// Stand-in for the ad SDK's overlay view of a virtual overlay, which the tree lacks: it covers its
// area with one colour at the alpha it is given.
package com.vivo.mobilead.unified.base.nativeview;

import android.content.Context;
import android.view.View;

public class NativeOverlayView extends View {
    private int overlayColor;
    private float overlayAlpha = 1.0f;

    public NativeOverlayView(Context context) {
        super(context);
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
        apply();
    }

    public void setOverlayAlpha(float alpha) {
        this.overlayAlpha = alpha;
        apply();
    }

    private void apply() {
        int alpha = Math.round(((overlayColor >>> 24) & 0xFF) * Math.max(0f, Math.min(1f, overlayAlpha)));
        setBackgroundColor((alpha << 24) | (overlayColor & 0x00FFFFFF));
    }
}
