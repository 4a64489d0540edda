// Stand-in for the ad SDK's location holder that ad requests carry (com.vivo.ad.model.LocationInfo): two whole
// numbers the request sends as its width and height.
package com.vivo.ad.model;

public class LocationInfo {
    private final int width;
    private final int height;

    public LocationInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
