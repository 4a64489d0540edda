// Stand-in for the ad SDK's location callback (com.vivo.mobilead.util.LocationCallback), which the tree lacks.
package com.vivo.mobilead.util;

import com.vivo.mobilead.model.VLocation;

public interface LocationCallback {
    void onLocation(VLocation location);
}
