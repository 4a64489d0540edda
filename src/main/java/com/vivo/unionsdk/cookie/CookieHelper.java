/*
 * Moves SDK values between the WebView cookie store and Java code. syncCookies and applyCookies
 * read the cookies of a whitelisted URL and build a map with buildCookieMap. That map holds device
 * ids, the product name, the elapsed time and a value from RequestSigner, and setCookies writes
 * each entry back as its own cookie. readCookies parses a URL's cookie string into a map, which
 * parseOrderInfo and parsePluginEntry turn into OrderInfo and PluginEntry objects. All state lives
 * in the process-wide CookieManager, so what one method writes is what the others read.
 */
package com.vivo.unionsdk.cookie;

import stringguard.runtime.core.decode.tables.PrimaryStringDecoder;
import stringguard.runtime.core.decode.tables.SecondaryStringDecoder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.vivo.sdkplugin.cache.PluginEntry;
import com.vivo.unionsdk.Constants;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cache.OaidIdInfo;
import com.vivo.unionsdk.open.IdInfo;
import com.vivo.unionsdk.pay.OrderInfo;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieHelper {
    // Reads two values from the URL's current cookies and writes a freshly built cookie set back.
    public static boolean syncCookies(Context context, String url) {
        // Both values start as "", so a cookie lacking either key still passes "" rather than null
        // to buildCookieMap.
        String firstValue = "";
        String secondValue = firstValue;
        if (context != null) {
            if (UrlWhitelist.isAllowedUrl(url)) {
                String cookie = CookieManager.getInstance().getCookie(url);
                // A URL with no cookie at all ends the sync with false, which makes applyCookies
                // build the base map with null values instead.
                if (TextUtils.isEmpty(cookie)) {
                    return false;
                }
                // A part counts only if it splits into exactly two pieces, so a value that
                // contains the pair separator is skipped. Keys are trimmed but values are kept as
                // they are, and when a key occurs twice the later part wins.
                for (String part : cookie.split(PrimaryStringDecoder.decode(new byte[0], 184))) {
                    if (!TextUtils.isEmpty(part)) {
                        String[] split = part.split(SecondaryStringDecoder.decode(new byte[0], 44));
                        if (split.length == 2) {
                            if (TextUtils.equals(split[0].trim(), SecondaryStringDecoder.decode(new byte[0], 181))) {
                                firstValue = split[1];
                            } else if (TextUtils.equals(split[0].trim(), SecondaryStringDecoder.decode(new byte[0], 71))) {
                                secondValue = split[1];
                            }
                        }
                    }
                }
                // For URLs that contain this substring, the cookies are written to a fixed address
                // instead of the page URL.
                if (url.contains(SecondaryStringDecoder.decode(new byte[0], 29))) {
                    url = SecondaryStringDecoder.decode(new byte[0], 185);
                }
                // The values read above go to buildCookieMap, which encodes them next to fresh
                // device data before they are written back.
                setCookies(url, buildCookieMap(context, firstValue, secondValue));
                return true;
            }
        }
        return false;
    }

    /**
     * Adds platform and app details (SDK level, OS release, package name, app version and channel)
     * to the cookies of a fixed address. If syncCookies succeeds, its own map has already been
     * written, so this map starts empty and carries only the extra entries. If it fails, the base
     * map is built with null values and written together with them.
     */
    public static void applyCookies(Context context, String url) {
        if (context != null && UrlWhitelist.isAllowedUrl(url)) {
            HashMap<String, String> cookieMap = new HashMap<>();
            if (!syncCookies(context, url)) {
                cookieMap = buildCookieMap(context, null, null);
            }
            cookieMap.put(SecondaryStringDecoder.decode(new byte[0], 25), String.valueOf(Build.VERSION.SDK_INT));
            cookieMap.put(PrimaryStringDecoder.decode(new byte[0], 190), Build.VERSION.RELEASE);
            cookieMap.put(SecondaryStringDecoder.decode(new byte[0], 244), context.getPackageName());
            // A query value is copied only when the URL contains this marker and the parsed query
            // map has the checked key.
            if (!TextUtils.isEmpty(url) && url.contains(PrimaryStringDecoder.decode(new byte[0], 83))) {
                Map<String, String> queryMap = UrlHelpers.getUriQueryMap(url);
                if (queryMap != null && queryMap.containsKey(PrimaryStringDecoder.decode(new byte[0], 103))) {
                    cookieMap.put(PrimaryStringDecoder.decode(new byte[0], 97), queryMap.get(PrimaryStringDecoder.decode(new byte[0], 155)));
                }
            }
            cookieMap.put(SecondaryStringDecoder.decode(new byte[0], 38), String.valueOf(0));
            cookieMap.put(SecondaryStringDecoder.decode(new byte[0], 214), Helpers.formatPackageVersion(context));
            cookieMap.put(SecondaryStringDecoder.decode(new byte[0], 238), ChannelInfoManager.getInstance().getChannelInfo());
            // One of two constant values is stored, chosen by Helpers.isVivoMobile.
            cookieMap.put(PrimaryStringDecoder.decode(new byte[0], 191), Helpers.isVivoMobile() ? SecondaryStringDecoder.decode(new byte[0], 97) : SecondaryStringDecoder.decode(new byte[0], 231));
            cookieMap.put(SecondaryStringDecoder.decode(new byte[0], 142), SecondaryStringDecoder.decode(new byte[0], 179));
            // Every entry in this map, including those from buildCookieMap on the fallback path,
            // goes to this one fixed address, not to the page URL.
            setCookies(SecondaryStringDecoder.decode(new byte[0], 122), cookieMap);
        }
    }

    /**
     * A missing cookie gives a null field, since readCookies returns an empty map, not null, for a
     * URL without cookies.
     */
    public static OrderInfo parseOrderInfo(String url) {
        Map<String, String> cookies = readCookies(url);
        return new OrderInfo(cookies.get(PrimaryStringDecoder.decode(new byte[0], 87)), cookies.get(SecondaryStringDecoder.decode(new byte[0], 100)), cookies.get(SecondaryStringDecoder.decode(new byte[0], 46)));
    }

    /**
     * Reads four cookie values of the URL into a new PluginEntry and logs them. The fifth value
     * becomes the device-info field only when it differs from the app id. TextUtils.equals counts
     * two nulls as equal, so when both are missing the field stays unset.
     */
    public static PluginEntry parsePluginEntry(String url) {
        Map<String, String> cookies = readCookies(url);
        String adId = cookies.get(PrimaryStringDecoder.decode(new byte[0], 66));
        String reportUrl = cookies.get(SecondaryStringDecoder.decode(new byte[0], 116));
        String appId = cookies.get(PrimaryStringDecoder.decode(new byte[0], 76));
        String deviceInfo = cookies.get(PrimaryStringDecoder.decode(new byte[0], 232));
        String deviceInfoField = cookies.get(PrimaryStringDecoder.decode(new byte[0], 201));
        StringBuilder sb = new StringBuilder(PrimaryStringDecoder.decode(new byte[0], 16));
        sb.append(appId);
        sb.append(SecondaryStringDecoder.decode(new byte[0], 85));
        sb.append(reportUrl);
        sb.append(PrimaryStringDecoder.decode(new byte[0], 120));
        sb.append(deviceInfo);
        sb.append(PrimaryStringDecoder.decode(new byte[0], 160));
        sb.append(adId);
        LOG.d(PrimaryStringDecoder.decode(new byte[0], 56), sb.toString());
        PluginEntry pluginEntry = new PluginEntry();
        pluginEntry.setDeviceInfo(deviceInfo);
        pluginEntry.setAppId(appId);
        pluginEntry.setReportUrl(reportUrl);
        pluginEntry.setAdId(adId);
        if (!TextUtils.equals(deviceInfoField, appId)) {
            pluginEntry.setDeviceInfoField(deviceInfoField);
        }
        return pluginEntry;
    }

    /**
     * Order matters here. Device ids, product name, the two passed values and the elapsed time go
     * in first. RequestSigner.buildSignedUrl then runs over that map, and its result is stored
     * under one more key. Entries that applyCookies adds later are not part of what buildSignedUrl
     * saw.
     */
    private static HashMap<String, String> buildCookieMap(Context context, String firstValue, String secondValue) {
        HashMap<String, String> hashMap = new HashMap<>();
        putDeviceIds(hashMap, context);
        hashMap.put(SecondaryStringDecoder.decode(new byte[0], 155), Constants.encode(Device.getProductName()));
        hashMap.put(PrimaryStringDecoder.decode(new byte[0], 48), Constants.encode(secondValue));
        hashMap.put(SecondaryStringDecoder.decode(new byte[0], 228), Constants.encode(firstValue));
        // SystemClock.elapsedRealtime counts milliseconds since boot, including deep sleep, so
        // this entry differs on each call.
        String elapsedTime = Constants.encode(String.valueOf(SystemClock.elapsedRealtime()));
        hashMap.put(PrimaryStringDecoder.decode(new byte[0], 19), elapsedTime);
        String buildSignedUrl = RequestSigner.buildSignedUrl(context, hashMap);
        hashMap.put(SecondaryStringDecoder.decode(new byte[0], 23), buildSignedUrl);
        return hashMap;
    }

    /**
     * Uses the same parsing as syncCookies but keeps every well-formed pair. The result is never
     * null and is empty when the URL has no cookie.
     */
    private static Map<String, String> readCookies(String url) {
        String cookie = CookieManager.getInstance().getCookie(url);
        Map<String, String> hashMap = new HashMap<>();
        if (TextUtils.isEmpty(cookie)) {
            return hashMap;
        }
        for (String part : cookie.split(PrimaryStringDecoder.decode(new byte[0], 229))) {
            if (!TextUtils.isEmpty(part)) {
                String[] split = part.split(SecondaryStringDecoder.decode(new byte[0], 199));
                if (split.length == 2) {
                    hashMap.put(split[0].trim(), split[1]);
                }
            }
        }
        return hashMap;
    }

    /**
     * Device ids are added only on API 28 and above. An OaidIdInfo stores its encoded OAID; any
     * other id info stores an empty string under a different key. The VAID is added whenever the
     * info exists, and a null result stores two empty entries instead.
     */
    private static void putDeviceIds(HashMap<String, String> map, Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            IdInfo deviceAvalidIds = Device.getDeviceAvalidIds(context);
            if (deviceAvalidIds != null) {
                if (deviceAvalidIds instanceof OaidIdInfo) {
                    map.put(SecondaryStringDecoder.decode(new byte[0], 0), Constants.encode(((OaidIdInfo) deviceAvalidIds).getOaid()));
                } else {
                    map.put(SecondaryStringDecoder.decode(new byte[0], 218), "");
                }
                map.put(SecondaryStringDecoder.decode(new byte[0], 12), Constants.encode(deviceAvalidIds.getVaid()));
            } else {
                map.put(SecondaryStringDecoder.decode(new byte[0], 55), "");
                map.put(SecondaryStringDecoder.decode(new byte[0], 49), "");
            }
        }
        // The IMEI is added only below API 29, and only when the app's default shared preferences
        // hold true for this flag, which defaults to false.
        if (context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SecondaryStringDecoder.decode(new byte[0], 199), false) && Build.VERSION.SDK_INT < 29) {
            map.put(PrimaryStringDecoder.decode(new byte[0], 207), Constants.encode(Device.getImei(context)));
        }
    }

    /**
     * Does nothing for a null URL or a null or empty map. Cookies are turned on first. Each entry
     * then becomes its own cookie string (key, separator, value, suffix), set with one call per
     * entry.
     */
    private static void setCookies(String url, Map<String, String> map) {
        if (!(url == null || map == null || map.size() <= 0)) {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append(key);
                sb.append(SecondaryStringDecoder.decode(new byte[0], 22));
                sb.append(value);
                sb.append(PrimaryStringDecoder.decode(new byte[0], 73));
                instance.setCookie(url, sb.toString());
            }
        }
    }

    /**
     * From API 21, the asynchronous removeAllCookies runs without a callback and flush persists
     * the change. Older releases use the deprecated synchronous removeAllCookie.
     */
    @TargetApi(21)
    public static void clearAllCookies() {
        CookieManager instance = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            instance.removeAllCookies(null);
            instance.flush();
        } else {
            instance.removeAllCookie();
        }
    }

    /**
     * Returns CookieManager's raw cookie string for the URL, which is null when the URL has none.
     */
    public static String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    // Keeps the account page's secret values, a JSON object of names and values, as cookies of the account address.
    public static void addAccountSecretParam(Context context, String param) {
        // A null context or an empty param leaves the cookies unchanged.
        if (context == null || TextUtils.isEmpty(param)) {
            return;
        }
        try {
            // optString turns each value into a string, whatever its JSON type.
            JSONObject json = new JSONObject(param);
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
            // Malformed JSON is only logged, and no cookie is set.
            setCookies(Constants.ORDER_INFO_KEY, values);
        } catch (JSONException e) {
            LOG.e(CookieHelper.class.getSimpleName(), e.toString());
        }
    }
}
