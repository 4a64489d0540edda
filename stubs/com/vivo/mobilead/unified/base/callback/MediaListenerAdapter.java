// Stand-in for the ad SDK's empty video listener, which the tree lacks: every event does nothing
// until a listener overrides it.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public class MediaListenerAdapter implements MediaListener {
    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoCompletion() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onVideoError(VivoAdError error) {
    }

    public void onVideoProgress(long current, long total) {
    }
}
