// Stand-in for the ad SDK's dialog that holds a reward video's viewer back from leaving early, showing the
// ad as a video, which the tree lacks: the plain dialog of StaticAdView that also keeps its video mode and
// the time the ad was shown.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

public class VideoAdView extends StaticAdView {
    private final int videoMode;
    private long showTime;

    public VideoAdView(Context context, int videoMode) {
        super(context);
        this.videoMode = videoMode;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }
}
