// Stand-in for the ad SDK's device-id result callback (com.vivo.mobilead.device.IdCallback).
package com.vivo.mobilead.device;

public interface IdCallback {
    void onSuccess(String id);

    void onFailure(Exception e);
}
