// Stand-in for the ad SDK's public ad parameters, which the tree lacks: built by its Builder from a
// position id; a value that is not set keeps its "not set" value (-1 for the express width).
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    private final String positionId;
    private int nativeExpressWidth = -1;
    private String wxAppId;
    private BackUrlInfo backUrlInfo;
    private String sourceAppend;
    private int fetchTimeout;
    private int splashOrientation;
    private int refreshIntervalSeconds;
    private int videoPolicy;
    private int nativeExpressHegiht;
    private int floorPrice;
    private boolean videoPlayMute;
    private boolean audioFocus;
    private int adCount;
    private boolean autoNativeExpressHegiht;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public BackUrlInfo getBackUrlInfo() {
        return backUrlInfo;
    }

    public String getSourceAppend() {
        return sourceAppend;
    }

    public int getFetchTimeout() {
        return fetchTimeout;
    }

    public int getSplashOrientation() {
        return splashOrientation;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public int getVideoPolicy() {
        return videoPolicy;
    }

    public int getNativeExpressHegiht() {
        return nativeExpressHegiht;
    }

    public int getFloorPrice() {
        return floorPrice;
    }

    public boolean getVideoPlayMute() {
        return videoPlayMute;
    }

    public boolean getAudioFocus() {
        return audioFocus;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean getAutoNativeExpressHegiht() {
        return autoNativeExpressHegiht;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public Builder setWxAppid(String wxAppId) {
            params.wxAppId = wxAppId;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setGameId(String sourceAppend) {
            params.sourceAppend = sourceAppend;
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            params.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            params.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressHegiht(int nativeExpressHegiht) {
            params.nativeExpressHegiht = nativeExpressHegiht;
            return this;
        }

        public Builder setFloorPrice(int floorPrice) {
            params.floorPrice = floorPrice;
            return this;
        }

        public Builder setVideoPlayMute(boolean videoPlayMute) {
            params.videoPlayMute = videoPlayMute;
            return this;
        }

        public Builder setAudioFocus(boolean audioFocus) {
            params.audioFocus = audioFocus;
            return this;
        }

        public Builder setAdCount(int adCount) {
            params.adCount = adCount;
            return this;
        }

        public Builder autoNativeExpressHegiht() {
            params.autoNativeExpressHegiht = true;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
