// Stand-in for the ad SDK's template video player, which the tree lacks. No player is rebuilt: it is drawn
// by a plain FrameLayout and plays nothing. It keeps what it is given (size, duration, title, mute, the
// listener and its flags) and the position it is sought to; nothing plays, so no time passes and the
// listener hears nothing.
package com.vivo.mobilead.unified.base.nativeview;

import android.widget.FrameLayout;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.mobilead.player.VideoPlayListener;

public class VideoPlayerView extends NativeViewBase {
    private VideoPlayListener playListener;
    private int videoHeight;
    private int videoDuration;
    private String title;
    private String extraText;
    private boolean muted;
    private boolean autoPlay;
    private boolean autoReplay;
    private boolean controlsVisible = true;
    private long position;

    public VideoPlayerView(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
        __mNative = new FrameLayout(context.forViewConstruction());
    }

    public void setPlayListener(VideoPlayListener listener) {
        this.playListener = listener;
    }

    public void setVideoHeight(int height) {
        this.videoHeight = height;
    }

    public void setVideoDuration(int duration) {
        this.videoDuration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    public void setControlsVisible(boolean visible) {
        this.controlsVisible = visible;
    }

    /** Loads the video from its start. */
    public void loadVideo() {
        position = 0;
    }

    public void resumeVideo() {
    }

    public void pausePlayback() {
    }

    /** Plays again from the start. */
    public void resetPlayer() {
        position = 0;
    }

    public void seekTo(long position) {
        this.position = position;
    }

    public void releasePlayer() {
    }

    /** Releases the player after a play error. */
    public void releaseOnError() {
        releasePlayer();
    }

    /** Shows the player's view. */
    public void display() {
        setVisibility(VISIBLE);
    }

    public int getCurrentPosition() {
        return (int) position;
    }

    public int getDuration() {
        return videoDuration;
    }

    /** Where the video stands, as the position to seek back to. */
    public long getProgressSeconds() {
        return position;
    }

    /** How long the video has played: nothing plays here. */
    public long getPlayTime() {
        return 0L;
    }
}
