package com.vivo.mobilead.antifraud.deviceid;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManager2Test {

    @Test
    public void deviceInfoBeforeTheIdSourcesExistHoldsEmptyIds() throws Exception {
        // The anti-fraud SDK was never initialised, so it has no id sources yet
        JSONObject info = new JSONObject(DeviceIdCache.getInstance().getDeviceInfo(0));
        assertEquals("", info.getString("hashSourceId"));
        assertEquals("", info.getString("fallbackId"));
    }
}
