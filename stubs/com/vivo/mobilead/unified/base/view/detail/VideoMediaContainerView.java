// Stand-in for the ad SDK's container of a native ad's video, which the tree lacks: a
// MediaContainerView for video material (the player itself is not in the tree).
package com.vivo.mobilead.unified.base.view.detail;

import android.content.Context;

public class VideoMediaContainerView extends MediaContainerView {
    public VideoMediaContainerView(Context context, int containerStyle) {
        super(context, containerStyle);
    }
}
