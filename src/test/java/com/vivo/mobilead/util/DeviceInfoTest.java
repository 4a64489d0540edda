package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.vivo.mobilead.manager.AdSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void screenAndDeviceFactsMatchTheDisplayAndThePackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().init(app, "app-id");
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);

        DeviceScreenUtils.init(app);
        assertEquals(metrics.widthPixels, DeviceScreenUtils.getScreenWidth());
        assertEquals(metrics.heightPixels, DeviceScreenUtils.getScreenHeight());
        assertEquals(metrics.density, DeviceScreenUtils.getDensity(), 0f);
        assertEquals(packageInfo.versionCode, DeviceScreenUtils.getVersionCode());
        assertEquals(packageInfo.versionName, DeviceScreenUtils.getVersionName());
        assertEquals(app.getPackageName(), DeviceScreenUtils.getPackageName());

        DeviceInfo info = DeviceInfo.getInstance(app);
        assertEquals(app.getPackageName(), info.getPackageName());
        assertEquals(packageInfo.versionCode, info.getSdkVersion());
        assertEquals(packageInfo.versionName, info.getSdkVersionName());
        // "width" + separator + "height"; the separator is a hidden string, empty in this build
        assertEquals(metrics.widthPixels + "" + metrics.heightPixels, info.getDeviceModelInfo());
        // The OS version is a system package's version code (its name is hidden, so none is found: -1)
        assertEquals(AdJumpHelper.getVersionCode(app, ""), info.getOsVersion());
        assertEquals(DeviceScreenUtils.getVivoOsInfo(), info.getOsVersionName());
        // The network type is a system setting (its hidden name reads ""), read each time it is asked for
        assertEquals(-1, info.getNetworkType());
        Settings.System.putInt(app.getContentResolver(), "", 3);
        assertEquals(3, info.getNetworkType());
    }
}
