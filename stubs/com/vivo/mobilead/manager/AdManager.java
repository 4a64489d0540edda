// Stand-in for the ad SDK's settings manager (com.vivo.mobilead.manager.AdManager): the ad settings the server
// would send, kept in the SDK's preferences; nothing is switched on until the server says so.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Int settings live in private SharedPreferences reached through AdSdkManager's context; before
 * that context is set, reads give the default and writes are dropped. Every feature flag is false,
 * report flags are 0 and the device id is null. The other setters keep their values in memory
 * only.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String PREFS = "ad_sdk_settings";

    private int reserveSize;
    private int reserveTime;
    private long cacheTime;
    private boolean networkRecheck;
    private long configValidTime;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPreferences() {
        Context context = AdSdkManager.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        SharedPreferences prefs = getPreferences();
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public String getAppId() {
        return AdSdkManager.getInstance().getAppId();
    }

    public boolean isInitialized() {
        return AdSdkManager.getInstance().getContext() != null;
    }

    public boolean isDownloadEnabled() {
        return false;
    }

    public boolean isCacheEnabled() {
        return false;
    }

    public boolean isCacheVerifyEnabled() {
        return false;
    }

    public boolean isFastMode() {
        return false;
    }

    public int getReportFlags() {
        return 0;
    }

    /** No device id has been handed out by the server. */
    public String getStoredDeviceId() {
        return null;
    }

    public void setReserveSize(int reserveSize) {
        this.reserveSize = reserveSize;
    }

    public void setReserveTime(int reserveTime) {
        this.reserveTime = reserveTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setConfigValidTime(long configValidTime) {
        this.configValidTime = configValidTime;
    }

    public boolean needsNetworkRecheck() {
        return networkRecheck;
    }

    public void clearNetworkRecheck() {
        networkRecheck = false;
    }
}
