// Stand-in for the anti-fraud SDK's receiver of the stored device ids
// (com.vivo.mobilead.antifraud.deviceid.DeviceInfoSink), as DeviceIdManager2.fillDeviceInfo hands them on.
package com.vivo.mobilead.antifraud.deviceid;

public interface DeviceInfoSink {
    void setHashSourceId(String id);

    void setWriteSourceId(String id);

    void setPropertySourceId(String id);

    void setListSourceId(String id);

    void setPackageSourceId(String id);

    void setFileSourceId(String id);

    void setFallbackId(String id);
}
