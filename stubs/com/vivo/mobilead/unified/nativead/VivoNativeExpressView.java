// Stand-in for the ad SDK's express native ad view, which the tree lacks: a frame that holds the ad's
// parameters and bidding, and the listener its video tells (which the SDK's express ad, not in the
// tree, sets). Each kind says how it is destroyed.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class VivoNativeExpressView extends FrameLayout {
    protected final AdParams adParams;
    protected final IBidding bidding;
    protected MediaListener mediaListener;

    public VivoNativeExpressView(Context context, AdParams adParams, IBidding bidding) {
        super(context);
        this.adParams = adParams;
        this.bidding = bidding;
    }

    public abstract void destroy();
}
