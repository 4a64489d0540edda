// Stand-in for the ad SDK's location value (com.vivo.mobilead.model.VLocation), which the tree lacks: a latitude
// and a longitude, as the app or the device hands them over.
package com.vivo.mobilead.model;

public class VLocation {
    private final double lat;
    private final double lng;

    public VLocation(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /** "longitude,latitude", the order PrivacyPermissionManager.getLocation writes. */
    public String getLocationInfo() {
        return lng + "," + lat;
    }
}
