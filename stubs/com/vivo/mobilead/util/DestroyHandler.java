// Stand-in for the ad SDK's destroy callback (com.vivo.mobilead.util.DestroyHandler).
package com.vivo.mobilead.util;

public interface DestroyHandler {
    void handleDestroy();
}
