// Stand-in for the ad SDK's listener of its video player, which the tree lacks: told of the player's
// state, preparing, start, pause, resume, progress, buffering, errors, completion and its stop. A
// listener overrides what it needs.
package com.vivo.mobilead.player;

public interface VideoPlayListener {
    default void onPlayerStateChange(int state) {
    }

    default void onVideoPrepared() {
    }

    default void onPlayerIdle() {
    }

    default void onVideoStart() {
    }

    default void onVideoPause() {
    }

    default void onVideoResume() {
    }

    default void onVideoProgress(long position, long total) {
    }

    default void onBufferState(int bufferState) {
    }

    default void onVideoError(int what, int extra, String message) {
    }

    default void onVideoCompletion() {
    }

    default void onPlayStop() {
    }
}
