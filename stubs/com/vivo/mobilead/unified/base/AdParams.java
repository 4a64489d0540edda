// Stand-in for the ad SDK's public ad parameters, which the tree lacks: built by its Builder from a
// position id; a value that is not set keeps its "not set" value (-1 for the express width).
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;
    private int nativeExpressWidth = -1;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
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

        public AdParams build() {
            return params;
        }
    }
}
