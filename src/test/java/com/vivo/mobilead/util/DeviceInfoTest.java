package com.vivo.mobilead.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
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
        // Not a vivo phone: no OS name, and each getter returns its own field
        assertEquals(DeviceScreenUtils.getVivoOsInfo(), info.getOsVersion());
        assertEquals(info.getOsVersionName(), info.getOsVersion());
        assertEquals(AdJumpHelper.getVersionCode(app, ""), info.getNetworkType());
    }
}
