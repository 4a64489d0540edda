/*
 * Checks that ReportData prefers the device info stored in PluginCache for a matching ad id over
 * its own value.
 */
package com.vivo.sdkplugin.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportDataTest {

    @Test
    public void deviceInfoIsTakenFromTheEntryCachedForTheAdId() {
        Application app = RuntimeEnvironment.getApplication();
        PluginCache.getInstance().init(app);
        PluginEntry cached = new PluginEntry();
        cached.setReqId("ad-7");
        cached.setAdId("ad-7");
        cached.setDeviceInfo("cached-device");
        // The entry is registered under the app's package name, yet the lookup later finds it
        // through the ad id alone.
        PluginCache.getInstance().register(app.getPackageName(), cached, null);

        ReportData data = new ReportData();
        data.setAdId("ad-7");
        data.setDeviceInfo("own-device");
        assertEquals("cached-device", data.resolveDeviceInfo());
        // The request id also resolves to ad-7, the value the cached entry holds.
        assertEquals("ad-7", data.resolveReqId());
    }
}
