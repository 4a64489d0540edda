/*
 * Holds device and app facts for ad requests in one shared instance. getInstance builds it once
 * under a lock, and the private constructor reads package name, versions, screen size, start time,
 * locale, OS info and the elapsed-realtime value into fields; getDeviceModel and getNetworkType
 * instead query DeviceScreenUtils on every call with the stored context. The id fields are left
 * unset by the constructor and are only filled through their setters, so callers see null, or -1
 * for serviceInfo, until something sets them.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 获取设备信息
 */
public class DeviceInfo {

    /**
     * Kept from the first getInstance call and used by getDeviceModel and getNetworkType; null in
     * an instance made with the public constructor.
     */
    private Context context;

    private static DeviceInfo instance;

    private int sdkVersion;
    private String sdkVersionName;
    /**
     * Filled by AdJumpHelper.getVersionCode with a decoded constant; nothing in this class reads
     * an IMEI into it.
     */
    private int imeiHash;
    private String deviceModelInfo;

    private long startTime;
    private String osVersion;
    /**
     * Set once at construction from DeviceScreenUtils.getElapsedRealtime.
     */
    private long totalMemory;
    /**
     * getOsVersion returns this int, while getOsVersionName returns the osVersion string.
     */
    private int osVersionCode;
    private String packageName;
    private String locale;

    // The ids DeviceInfoCache keeps, each filled when it is first read
    private String settingsId;
    private String carrier;
    private String imei;
    private String location;
    private String deviceId;
    private String simOperator;
    private String mediaId;
    /**
     * -1 marks that setServiceInfo has not yet been called.
     */
    private int serviceInfo = -1;
    private String userAgent;
    private String clientId;

    /**
     * Leaves every field at its default and context null, so getDeviceModel and getNetworkType
     * pass null on.
     */
    public DeviceInfo() {
    }

    private DeviceInfo(Context context) {
        this.context = context;
        // Any exception stops the remaining reads; fields not yet reached keep 0 or null and the
        // instance is still stored and used.
        try {
            this.packageName = context.getPackageName();

            sdkVersion = DeviceScreenUtils.AppVersionInfo.getPackageVersionCode();
            sdkVersionName = DeviceScreenUtils.AppVersionInfo.getPackageVersionName();
            imeiHash = AdJumpHelper.getVersionCode(this.context, StringDecoder.decode(new byte[]{(byte) 0xBB, (byte) 0xD4,
                    (byte) 0xB9, (byte) 0x97, (byte) 0xF5, (byte) 0x97, (byte) 0xFC, (byte) 0xD2, (byte) 0xB3,
                    (byte) 0xC3, (byte) 0xB3, (byte) 0xC0, (byte) 0xB4, (byte) 0xDB, (byte) 0xA9, (byte) 0xCC}
                    , 216));
            osVersionCode = AdJumpHelper.getVersionCode(this.context, StringDecoder.decode(new byte[]{}
                    , 35));
            int deviceWidth = DeviceScreenUtils.getScreenWidth();
            int deviceHeight = DeviceScreenUtils.getScreenHeight();
            // Width and height joined by a decoded separator and read only once, so a later change
            // in screen size is not reflected.
            deviceModelInfo = String.valueOf(deviceWidth) + StringDecoder.decode(new byte[]{}
                    , 39) + String.valueOf(deviceHeight);

            // Time this instance was built, which is the time of the first getInstance call.
            startTime = System.currentTimeMillis();

            Locale defaultLocale = this.context.getResources().getConfiguration().locale;
            String language = defaultLocale.getLanguage();
            String country = defaultLocale.getCountry();
            // Language alone when the country is empty, otherwise language, a decoded separator
            // and the country.
            locale = language;
            if (!TextUtils.isEmpty(country)) {
                locale += StringDecoder.decode(new byte[]{}
                        , 203) + country;
            }
            DeviceScreenUtils.getSystemSettingInt(context);
            osVersion = DeviceScreenUtils.getVivoOsInfo();
            DeviceScreenUtils.getBatteryCapacity(context);
            totalMemory = DeviceScreenUtils.getElapsedRealtime();
        } catch (Exception e) {
             LogUtil.logInfoWithThrowable(StringDecoder.decode(new byte[]{}
                     , 20), StringDecoder2.decryptString(new byte[]{}
                    , 244), e);
        }
    }

    /**
     * The first caller's context is kept in the static instance; contexts passed to later calls
     * are ignored.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public String getSdkVersionName() {
        return sdkVersionName;
    }

    public int getImeiHash() {
        return imeiHash;
    }

    public String getDeviceModel() {
        // Not cached: calls DeviceScreenUtils.getBatteryCapacity with the stored context each
        // time.
        return DeviceScreenUtils.getBatteryCapacity(context);
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public int getOsVersion() {
        return osVersionCode;
    }

    public String getLocale() {
        return locale;
    }

    public int getNetworkType() {
        // Not cached: asks DeviceScreenUtils.getSystemSettingInt with the stored context each
        // time.
        return DeviceScreenUtils.getSystemSettingInt(context);
    }

    public String getDeviceModelInfo() {
        return deviceModelInfo;
    }

    public String getOsVersionName() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSettingsId() {
        return settingsId;
    }

    /**
     * Plain assignment with no lock; the value belongs to the shared instance returned by
     * getInstance.
     */
    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSimOperator() {
        return simOperator;
    }

    public void setSimOperator(String simOperator) {
        this.simOperator = simOperator;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(int serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}
