// Stand-in for the anti-fraud SDK's device id request (com.vivo.mobilead.antifraud.deviceid.DeviceIdRequestRunnable):
// hands the manager's device id to the callback.
package com.vivo.mobilead.antifraud.deviceid;

import com.vivo.mobilead.antifraud.VivoAntiFraud;

public class DeviceIdRequestRunnable implements Runnable {
    private final DeviceIdManager manager;
    private final VivoAntiFraud.IDeviceIdCallback callback;

    public DeviceIdRequestRunnable(DeviceIdManager manager, boolean flag, VivoAntiFraud.IDeviceIdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        String deviceId = manager.getDeviceId();
        if (callback != null) {
            callback.onResult(deviceId);
        }
    }
}
