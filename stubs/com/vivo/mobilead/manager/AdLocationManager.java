// Stand-in for the ad SDK's location manager (com.vivo.mobilead.manager.AdLocationManager). Its location service
// is not rebuilt: no location is known, so ad requests go without one.
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.ad.model.LocationInfo;

public class AdLocationManager {
    private static final AdLocationManager INSTANCE = new AdLocationManager();

    public static AdLocationManager getInstance() {
        return INSTANCE;
    }

    public LocationInfo getLocation(Context context) {
        return null;
    }
}
