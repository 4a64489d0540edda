/*
 * Sends analytics events and a pay-result notice. reportEvent turns an event id and ordered values
 * into a map with numbered keys. reportWithDefaults adds the package name, the app type and the
 * cached plugin key and app id. Every reportWithParams overload ends in
 * DeviceInfoCollector.report. reportPay posts payment data to PAY_RESULT_URL and reports the
 * outcome through reportResult, which itself goes through reportEvent.
 */
package com.vivo.unionsdk.params;

import stringguard.runtime.core.decode.tables.PrimaryStringDecoder;
import stringguard.runtime.core.decode.tables.SecondaryStringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.cache.PluginCache;
import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.Constants;
import com.vivo.unionsdk.account2.SdkCore;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cookie.CookieHelper;
import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.NetworkUnit;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper {
    /** Readies reporting: the device-info collector that every report draws on. */
    public static void init(Context context) {
        DeviceInfoCollector.getInstance(context);
    }

    /**
     * Sends one result event with four values: app version, a success or failure marker, the
     * message and the network connection type.
     */
    public static void reportResult(Context context, boolean isSuccess, String message) {
        buildResultReport(context, isSuccess, message);
    }

    private static void buildResultReport(Context context, boolean isSuccess, String message) {
        String EVENT_ID = PrimaryStringDecoder.decode(new byte[0], 173);
        try {
            String VALUE_FAILURE = PrimaryStringDecoder.decode(new byte[0], 89);

            // The varargs order fixes the numbered keys: the version is 1, the marker 2, the
            // message 3 and the connection type 4.
            reportEvent(context, EVENT_ID, Helpers.getAppVersionName(context, context.getPackageName()),
                    isSuccess ? SecondaryStringDecoder.decode(new byte[0], 14) : VALUE_FAILURE, message, NetworkUnit.getConnectionType(context));
        } catch (Exception e) {
            // Reporting is best effort; failures are ignored.
        }
    }

    /**
     * Clears every WebView cookie in the process, not only the ones CookieHelper wrote.
     */
    public static void clearCookies(Context context) {
        CookieHelper.clearAllCookies();
    }

    /**
     * Returns without reporting when the event id is empty or the context is null. Params are
     * keyed from 1 upward, so three values get the prefix plus 1, 2 and 3. With no params, the map
     * holds only the event id.
     */
    public static void reportEvent(Context context, String eventId, String... params) {
        if (TextUtils.isEmpty(eventId) || context == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put(SecondaryStringDecoder.decode(new byte[0], 69), eventId);
        for (int i = 1; i <= params.length; i++) {
            map.put(PrimaryStringDecoder.decode(new byte[0], 185) + i, params[i - 1]);
        }
        reportWithDefaults(map, context);
    }

    /**
     * The name and app id stay null when PluginCache has no entry for this package. The download
     * report server flag is always passed as true.
     */
    public static void reportWithDefaults(HashMap<String, String> map, Context context) {
        String packageName = context.getPackageName();
        PluginCache pluginCache = PluginCache.getInstance();
        String name = null;
        String appId = null;
        PluginEntry pluginEntry = pluginCache.getEntryForPackage(packageName);
        if (pluginEntry != null) {
            name = pluginEntry.getKey();
            appId = pluginEntry.getAppId();
        }
        reportWithParams(map, context, SdkCore.queryAppType(context, packageName), packageName, name, appId, true);
    }

    /**
     * The overloads differ only in their defaults: a missing app id is passed as null and a
     * missing flag as true. All of them end in the seven-argument form.
     */
    public static void reportWithParams(HashMap<String, String> map, Context context, int appType, String packageName, String name) {
        reportWithParams(map, context, appType, packageName, name, true);
    }

    public static void reportWithParams(HashMap<String, String> map, Context context, int appType, String packageName, String name, String appId) {
        reportWithParams(map, context, appType, packageName, name, appId, true);
    }

    public static void reportWithParams(HashMap<String, String> map, Context context, int appType, String packageName, String name, String appId, boolean isDownloadReportServerUrl) {
        DeviceInfoCollector.report(map, context, appType, packageName, name, appId, isDownloadReportServerUrl);
    }

    public static void reportWithParams(HashMap<String, String> map, Context context, int appType, String packageName, String name, boolean isDownloadReportServerUrl) {
        reportWithParams(map, context, appType, packageName, name, null, isDownloadReportServerUrl);
    }

    /**
     * The values from DeviceInfoCollector.fillDeviceIds, the product name, the app id and the
     * channel are always added. The transNo and cpOrderNo values go in only when non-empty.
     * DataRequester sends the request, and each callback reports the outcome through reportResult.
     */
    public static void reportPay(final Context context, VivoPayInfo payInfo) {
        HashMap<String, String> postData = new HashMap<>();
        DeviceInfoCollector.fillDeviceIds(postData, context);
        postData.put(SecondaryStringDecoder.decode(new byte[0], 206), Device.getProductName());
        postData.put(SecondaryStringDecoder.decode(new byte[0], 4), SecondaryStringDecoder.decode(new byte[0], 176));
        postData.put(SecondaryStringDecoder.decode(new byte[0], 83), payInfo.getAppId());
        if (!TextUtils.isEmpty(payInfo.getTransNo())) {
            postData.put(PrimaryStringDecoder.decode(new byte[0], 219), payInfo.getTransNo());
        }
        if (!TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            postData.put(SecondaryStringDecoder.decode(new byte[0], 180), payInfo.getCpOrderNo());
        }
        postData.put(SecondaryStringDecoder.decode(new byte[0], 106), ChannelInfoManager.getInstance().getChannelInfo());
        postData.put(SecondaryStringDecoder.decode(new byte[0], 72), SecondaryStringDecoder.decode(new byte[0], 30));
        DataRequester.request(Constants.PAY_RESULT_URL, postData, new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult dataResult) {
                // Success needs a non-null result with code 200. Otherwise the result data, cast
                // to String, becomes the failure message, or "" when there is no result.
                if (dataResult == null || dataResult.getCode() != 200) {
                    ReportHelper.reportResult(context, false, dataResult == null ? "" : (String) dataResult.getData());
                } else {
                    // A success report carries the channel info as its message.
                    ReportHelper.reportResult(context, true, ChannelInfoManager.getInstance().getChannelInfo());
                }
            }

            @Override
            public void onDataLoadFailed(LoadError loadError) {
                // A transport failure reports the LoadError message as the failure text.
                ReportHelper.reportResult(context, false, loadError.getMessage());
            }
        }, new DataParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) throws JSONException {
                // Returns null for a null object. Data and code are set only when their keys are
                // present, so an absent key leaves that field of the new DataResult untouched.
                if (jsonObject != null) {
                    DataResult dataResult = new DataResult();
                    if (jsonObject.has(PrimaryStringDecoder.decode(new byte[0], 1))) {
                        dataResult.setData(jsonObject.getString(PrimaryStringDecoder.decode(new byte[0], 179)));
                    }
                    if (jsonObject.has(SecondaryStringDecoder.decode(new byte[0], 111))) {
                        dataResult.setCode(jsonObject.getInt(PrimaryStringDecoder.decode(new byte[0], 92)));
                    }
                    return dataResult;
                }
                return null;
            }
        });
    }

    // Intentionally does nothing.
    public static void reportMessage(Context context, String message) {}
}
