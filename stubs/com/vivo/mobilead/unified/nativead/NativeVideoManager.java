// Stand-in for the ad SDK's manager of native video ads, which the tree lacks: it keeps the video
// policy and the registered video containers; a registered container waits to play until
// playPending starts it.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.view.detail.MediaContainerView;

import java.util.ArrayList;
import java.util.List;

public class NativeVideoManager {
    private static final NativeVideoManager INSTANCE = new NativeVideoManager();

    private final List<MediaContainerView> pending = new ArrayList<>();
    private int videoPolicy;

    public static NativeVideoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setVideoPolicy(int videoPolicy) {
        this.videoPolicy = videoPolicy;
    }

    public synchronized void register(MediaContainerView container) {
        if (container != null && !pending.contains(container)) {
            pending.add(container);
        }
    }

    public synchronized void unregister(MediaContainerView container) {
        pending.remove(container);
    }

    public synchronized boolean hasPendingPlay() {
        return !pending.isEmpty();
    }

    public synchronized void playPending() {
        for (MediaContainerView container : pending) {
            container.resumeVideo();
        }
        pending.clear();
    }
}
