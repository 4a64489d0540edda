// Stand-in for the other ad SDK's express ad view: a plain frame that keeps its video listener. That
// SDK, which would fill it and play its video, is not here: preloading does nothing, destroying
// drops the listener and the frame's children.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressMediaListener mediaListener;

    public NativeExpressADView(Context context) {
        super(context);
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    public void preloadVideo() {
    }

    public void destroy() {
        mediaListener = null;
        removeAllViews();
    }
}
