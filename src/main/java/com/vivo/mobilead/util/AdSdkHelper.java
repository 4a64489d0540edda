/*
 * Wraps startup of the GDT ad SDK and tracks whether it started, in one shared flag. initSdk
 * passes a conversion-optimization map, initializes with the app id, then starts the SDK; the
 * start listener writes the flag through setAgreed, and isAgreed reads it. The flag therefore
 * stays false until a start succeeds, unless setAgreed is called directly. setPrivacyStrategy
 * forwards consent to GlobalSetting separately. collectSdkInfo builds a string map of SDK values
 * for a position id.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.vivo.mobilead.manager.AdManagerProvider;

import java.util.HashMap;
import java.util.Map;

public class AdSdkHelper {
    /**
     * Volatile so a value written from the start listener is visible to whichever thread later
     * calls isAgreed.
     */
    private static volatile boolean privacyAgreed = false;

    /**
     * Returns its argument unchanged, so a caller can set the flag and use the value in one
     * expression.
     */
    public static boolean setAgreed(boolean agree) {
        privacyAgreed = agree;
        return agree;
    }

    /**
     * 设置广点通隐私合规策略
     */
    public static void setPrivacyStrategy(boolean agree) {
        GlobalSetting.setAgreePrivacyStrategy(agree);  // agreed 为 true 是代表同意隐私策略，为 false 代表不同意
    }

    public static void initSdk(Context context, String gdtAppId) {
        // A null context or an empty app id returns before any SDK call, and the flag keeps
        // whatever value it already had.
        if (context == null || TextUtils.isEmpty(gdtAppId)) return;

        Map<String, Boolean> convInfo = new HashMap<>();
        // The map holds a single decoded key mapped to false, and it is set before initialization.
        convInfo.put(StringDecoder.decryptString(new byte[0], 252), false);
        GlobalSetting.setConvOptimizeInfo(convInfo);
        //初始化
        GDTAdSdk.initWithoutStart(context, gdtAppId);
        //启动
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                // A failed start clears the flag before logging, so isAgreed reports false even if
                // an earlier start had succeeded.
                AdSdkHelper.setAgreed(false);
                String getPrintln = StringDecoder.decryptString(new byte[0], 200);
                String errorMsg = StringDecoder2.decryptString(new byte[0], 246);
                LogUtil.logDebugWithThrowable(getPrintln, errorMsg, e);
            }

            @Override
            public void onStartSuccess() {
                AdSdkHelper.setAgreed(true);
            }
        });
    }

    public static boolean isAgreed() {
        return privacyAgreed;
    }

    /**
     * 收集广点通 buyerId 与 SDK 信息，各键预先置为空串
     */
    public static Map<String, String> collectSdkInfo(String gdtPosId) {
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[0], 110), "");
        map.put(StringDecoder2.decryptString(new byte[0], 172), "");
        map.put(StringDecoder2.decryptString(new byte[0], 215), "");
        map.put(StringDecoder.decryptString(new byte[0], 102), "");
        // With an empty position id, the caller gets only the preset keys with empty values.
        if (TextUtils.isEmpty(gdtPosId)) return map;

        // Each later step runs only if the one before it did not throw. For example, if getBuyerId
        // throws, the map returned holds just the four preset empty entries.
        final String key9 = StringDecoder.decryptString(new byte[0], 51);
        try {
            String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);
            map.put(key9, buyerId);
        } catch (Exception e) {
            return map;
        }
        final String key10 = StringDecoder.decryptString(new byte[0], 86);
        try {
            String sDKInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(gdtPosId);
            map.put(key10, sDKInfo);
            // The position id is stored only after getSDKInfo returns without throwing, so it
            // never appears without the SDK info.
            final String key11 = StringDecoder.decryptString(new byte[0], 3);
            map.put(key11, gdtPosId);
        } catch (Exception e) {
            return map;
        }

        final String key12 = StringDecoder2.decryptString(new byte[0], 229);

        // A failure here is swallowed and the map is still returned with the buyer id, SDK info
        // and position id filled in.
        try {
            map.put(key12, AdManagerProvider.getInstance().getParamValue());
        } catch (Exception e) {

        }

        return map;
    }
}
