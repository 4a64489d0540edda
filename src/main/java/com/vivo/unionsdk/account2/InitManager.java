/*
 * Tracks whether the SDK is usable through a holder-class singleton that stores an enabled flag, a
 * status code and an app type. init resets enabled to true and asks ConfigManager whether the
 * platform is available for the app type. It then reports either an unavailable event carrying the
 * status code or an init event with the start time, starts the SdkCore channel when unavailable,
 * and finally runs checkEnvironment. checkEnvironment refreshes a product flag asynchronously from
 * ConfigCache and may start UpdateChecker depending on cached config and the API level.
 * setEnabledAndType and setStatusCode change the state that init's reports later read.
 */
package com.vivo.unionsdk.account2;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.unionsdk.ChannelCache;
import com.vivo.unionsdk.cache.ConfigCache;
import com.vivo.unionsdk.module.data.load.UpdateChecker;
import com.vivo.unionsdk.params.ReportHelper;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

/**
 * 管理sdk是否可用
 */
public class InitManager {

    /**
     * init resets this to true; setEnabledAndType overrides it.
     */
    private boolean enabled = true; //SDK是否可用
    private int statusCode = 1;
    /**
     * Fixed once it becomes -1.
     */
    private int appType = 1;

    /**
     * 获取单例
     */
    public static InitManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void reportProductInfo(Context context) {
        final String key;
        // The same key is used to read the config value and to write the ChannelCache flag.
        if (Helpers.isVivoMobile()) {
            key = StringDecoder2.decryptString(new byte[]{}, 25);
        } else {
            key = StringDecoder.decodeString(new byte[]{}, 43);
        }
        ConfigCache.getInstance().refresh(context.getPackageName(), new ConfigCache.UpdateListener() {
            @Override
            public void onUpdated() {
                // Read after the refresh completes; an empty or missing value leaves the flag
                // false, otherwise it is true when the value contains the fixed marker or the
                // device's product name.
                String deviceName = ConfigCache.getInstance().getValue(key, "");
                boolean productNameEquals = false;
                if (!TextUtils.isEmpty(deviceName) && (deviceName.contains(
                        StringDecoder.decodeString(new byte[]{}, 230))
                        || deviceName.contains(Device.getProductName()))) {
                    productNameEquals = true;
                }
                ChannelCache.getInstance(context).setFlag(key, productNameEquals);
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置是否可用及应用类型
     * appType为-1后不再更新
     *
     * @param isVivo     true:vivo平台可用
     */
    public void setEnabledAndType(boolean isVivo, int appType) {
        this.enabled = isVivo;
        // Example: setEnabledAndType(true, -1) then setEnabledAndType(false, 3) leaves enabled
        // false and appType -1.
        if (this.appType != -1) {
            this.appType = appType;
        }
    }

    public void checkEnvironment(Context context) {
        // A null context logs an error and skips both the product flag and the update check.
        if (context == null) {
            LOG.e(StringDecoder.decodeString(new byte[]{},
                    135),
                    StringDecoder2.decryptString(new byte[]{},
                            173));
            return;
        }
        reportProductInfo(context);
        String configValue = ConfigCache.getInstance().getValue(
                StringDecoder2.decryptString(new byte[]{},
                        197),
                StringDecoder2.decryptString(new byte[]{},
                        37));
        // The update check needs the cached value to equal a fixed string; the default is used
        // when the key is missing.
        boolean checkConfigCompatiblity = TextUtils.equals(configValue,
                StringDecoder2.decryptString(new byte[]{},
                        207));
        String key = StringDecoder2.decryptString(new byte[]{},
                236);
        // The minimum API level defaults to 23 when the key is missing, and 23 is also passed to
        // stringToInt as its fallback.
        String sdkLv = ConfigCache.getInstance().getValue(key,
                String.valueOf(23));
        int minSdkVersion = Helpers.stringToInt(sdkLv, 23);
        // The update runs only when Helpers.isThirdApp is true, the config matches, the API level
        // reaches the minimum and Helpers.isVivoMobile is false; for example API 22 against a
        // minimum of 23 skips it.
        if (Helpers.isThirdApp() && checkConfigCompatiblity
                && Build.VERSION.SDK_INT >= minSdkVersion && !Helpers.isVivoMobile()) {
            UpdateChecker.check(context);
        }
        String str = StringDecoder.decodeString(new byte[]{},
                226) + Helpers.isVivoMobile();
        LOG.d(StringDecoder2.decryptString(new byte[]{},
                229), str);
    }

    /**
     * 配置可用性
     */
    public void init(Context context) {
        enabled = true;
        Context appContext = context.getApplicationContext();
        // The unavailable branch reports the current statusCode with the field appType; the
        // available branch reports a start timestamp and passes app type 1 instead.
        if (!ConfigManager.getInstance().checkVivoAvailability(context, appType)) {
            HashMap<String, String> unavailableParams = new HashMap<>();
            unavailableParams.put(StringDecoder.decodeString(new byte[]{},
                    86),
                    StringDecoder.decodeString(new byte[]{},
                            246));
            unavailableParams.put(StringDecoder.decodeString(new byte[]{},
                    106),
                    String.valueOf(statusCode));
            ReportHelper.reportWithParams(unavailableParams, context, appType, context.getPackageName(), null);
        } else {
            HashMap<String, String> initParam = new HashMap<>();
            String startInitTime = String.valueOf(System.currentTimeMillis());
            initParam.put(StringDecoder2.decryptString(new byte[]{},
                    152),
                    startInitTime);
            initParam.put(StringDecoder.decodeString(new byte[]{},
                    62),
                    StringDecoder.decodeString(new byte[]{},
                            209));
            initParam.put(StringDecoder2.decryptString(new byte[]{},
                    93),
                    StringDecoder2.decryptString(new byte[]{},
                            144));
            ReportHelper.reportWithParams(initParam, appContext, 1, appContext.getPackageName(), null);
        }
        //sdk不可用时 启动通道
        if (!ConfigManager.getInstance().checkVivoAvailability(context, appType)) {
            SdkCore.getInstance().startChannel();
        }
        LOG.d(StringDecoder2.decryptString(new byte[]{},
                233),
                StringDecoder.decodeString(new byte[]{},
                        185));
        // Runs whatever the availability result.
        checkEnvironment(context);
    }

    public void setStatusCode(int statusCode) {
        // A code is kept only while disabled, so setEnabledAndType(false, ...) must come first;
        // init resets enabled but leaves the stored code.
        if (enabled) {
            return;
        }
        this.statusCode = statusCode;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, giving lazy creation that is
     * thread-safe.
     */
    public static class InstanceHolder {

        public static final com.vivo.unionsdk.account2.InitManager INSTANCE = new com.vivo.unionsdk.account2.InitManager();
    }
}
