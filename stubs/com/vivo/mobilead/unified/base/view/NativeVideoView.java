// Stand-in for the ad SDK's native video view (com.vivo.mobilead.unified.base.view.NativeVideoView):
// a plain FrameLayout that plays nothing.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoView extends FrameLayout {

    public NativeVideoView(Context context) {
        super(context);
    }
}
