// Stand-in for the anti-fraud SDK's device facts collector (com.vivo.mobilead.antifraud.deviceid.DeviceIdCache):
// the locally stored id, and the device's facts as one JSON text (stored ids, battery, cell, build fields,
// environment, vendor id), gathered by the SDK's own collectors.
package com.vivo.mobilead.antifraud.deviceid;

import android.os.Build;

import com.vivo.mobilead.antifraud.cell.BatteryInfo;
import com.vivo.mobilead.antifraud.cell.CellInfoProvider;
import com.vivo.mobilead.antifraud.cell.EnvironmentDetector;
import com.vivo.mobilead.antifraud.cell.ReflectFields;
import com.vivo.mobilead.antifraud.context.AppContextHolder;
import com.vivo.mobilead.antifraud.deviceid.source.DeviceIdProvider;

import org.json.JSONObject;

public class DeviceIdCache implements DeviceInfoSink {
    private static final DeviceIdCache INSTANCE = new DeviceIdCache();
    private JSONObject info = new JSONObject();

    public static DeviceIdCache getInstance() {
        return INSTANCE;
    }

    public String getCachedId() {
        return DeviceIdManager2.getInstance().getCachedId();
    }

    /** flags: bit 0 the SDK option's enabled switch, bit 1 no active server settings. */
    public synchronized String getDeviceInfo(int flags) {
        info = new JSONObject();
        try {
            info.put("flags", flags);
            DeviceIdManager2.getInstance().fillDeviceInfo(this);
        } catch (Exception ignored) {
        }
        try {
            info.put("battery", new JSONObject(BatteryInfo.getBatteryStatus()));
            info.put("build", new JSONObject(ReflectFields.getStaticFieldValues((flags & 1) != 0)));
            info.put("environment", EnvironmentDetector.buildFingerprint(Build.HARDWARE, Build.BOARD));
            if (AppContextHolder.context != null) {
                info.put("cell", new JSONObject(new CellInfoProvider().getCellInfoMap()));
                info.put("vendorId", new DeviceIdProvider(AppContextHolder.context).getDeviceId());
            }
        } catch (Exception ignored) {
        }
        return info.toString();
    }

    private void put(String key, String value) {
        try {
            info.put(key, value);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setHashSourceId(String id) {
        put("hashSourceId", id);
    }

    @Override
    public void setWriteSourceId(String id) {
        put("writeSourceId", id);
    }

    @Override
    public void setPropertySourceId(String id) {
        put("propertySourceId", id);
    }

    @Override
    public void setListSourceId(String id) {
        put("listSourceId", id);
    }

    @Override
    public void setPackageSourceId(String id) {
        put("packageSourceId", id);
    }

    @Override
    public void setFileSourceId(String id) {
        put("fileSourceId", id);
    }

    @Override
    public void setFallbackId(String id) {
        put("fallbackId", id);
    }
}
