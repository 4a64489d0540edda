// Stand-in for the ad SDK's location helper (com.vivo.mobilead.util.LocationHelper), which the tree lacks: hands
// the callback the device's last known location from any provider, or null when there is none or it may not be read.
package com.vivo.mobilead.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.vivo.mobilead.model.VLocation;

public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void requestLocation(Context context, LocationCallback callback) {
        VLocation result = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        result = new VLocation(location.getLatitude(), location.getLongitude());
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            result = null;
        }
        callback.onLocation(result);
    }
}
