// Stand-in for the ad SDK's video ad listener (com.vivo.mobilead.unified.base.callback.MediaListener).
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoPlay();

    void onVideoCompletion();

    void onVideoCached();

    void onVideoError(VivoAdError error);
}
