/*
 * Builds ad request URLs by appending URL-encoded name/value pairs to a base string, and collects
 * device, network and PrivacyPermissionManager identifiers into a parameter map. fillDeviceInfo
 * fills a caller's map. fillTemplate then walks such a map and hands each entry to appendParam,
 * which either appends it through appendEncodedParam or, when the value splits into several parts,
 * appends the first part and feeds the rest back through parseQuery and fillTemplate.
 * checkPermissionState reads and clears a shared static flag in ConnectivityUtil, so its result
 * can change between consecutive calls. pick and getKeys select subsets of a map by key.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.vivo.ic.SystemUtils;
import com.vivo.mobilead.util.ConnectivityUtil;
import com.vivo.mobilead.util.DeviceInfo;
import com.vivo.mobilead.util.DeviceScreenUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkTypeHelper;
import com.vivo.mobilead.util.PrivacyPermissionManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.manager.AdSdkManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestParams {

    /**
     * The only array getKeys exposes; it starts empty and is not reassigned in this class, so
     * pick(map, getKeys()) yields an empty map.
     */
    private static String[] keys = {};

    /**
     * Appends entries in the map's iteration order and skips null keys; a null template or null
     * map returns the template unchanged. Because appendParam can call back here with parsed
     * sub-parameters, this method also runs for each nested group, and the closing replacement
     * check runs on each of those partial URLs too.
     */
    public static String fillTemplate(String urlTemplate, Map<String, String> params) {
        if (urlTemplate != null && params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null) {
                    urlTemplate = appendParam(urlTemplate, key, value);
                }
            }
            // replaceFirst treats its first argument as a regular expression and changes only the
            // first match; the substitution is skipped whenever the URL already contains the
            // marker text.
            if (!urlTemplate.contains(StringDecoder2.decryptString(new byte[]{}, 192))) {
                urlTemplate = urlTemplate.replaceFirst(StringDecoder.decodeString(new byte[]{}, 126), StringDecoder.decodeString(new byte[]{}, 21));
            }
        }

        return urlTemplate;
    }

    /**
     * Name and value are encoded separately; if encoding throws, the stack trace is printed and
     * the unencoded text is used. A null value skips encoding and is concatenated as it is.
     */
    private static String appendEncodedParam(String urlTemplate, String name, String value) {
        if (name == null) {
            return urlTemplate;
        } else {
            try {
                name = URLEncoder.encode(name, StringDecoder.decodeString(new byte[]{}, 19));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (value != null) {
                try {
                    value = URLEncoder.encode(value, StringDecoder2.decryptString(new byte[]{}, 162));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // One separator goes before the name and another between name and value, so each call
            // grows the URL by one pair and never edits existing text.
            return urlTemplate + StringDecoder.decodeString(new byte[]{}, 207) + name + StringDecoder2.decryptString(new byte[]{}, 3) + value;
        }
    }

    /**
     * Always returns a new map, empty for null or blank input. Group 1 of each match becomes the
     * name and group 2 the value; a repeated name keeps its last value, and because this is a
     * HashMap the pairs are later appended in no fixed order.
     */
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> paramsMap = new HashMap<>();
        if (query != null && query.trim().length() > 0) {
            Pattern paramPattern = Pattern.compile(StringDecoder2.decryptString(new byte[]{}, 212));
            Matcher matcher = paramPattern.matcher(query);

            while (matcher.find()) {
                String name = matcher.group(1);
                String value = matcher.group(2);
                paramsMap.put(name, value);
            }
        }

        return paramsMap;
    }

    // A value that carries further parameters after its first part is split: the first part is
    // appended under the name, the rest is parsed and appended as separate parameters.
    public static String appendParam(String url, String name, String value) {
        if (TextUtils.isEmpty(name)) {
            return url;
        } else {
            String[] values = null;
            // Null or blank values are not split and go straight to appendEncodedParam.
            if (value != null && value.trim().length() > 0) {
                values = value.split(StringDecoder2.decryptString(new byte[]{}, 96));
            }

            // The remainder starts one character past the first part, which skips the separator
            // between them. Each recursive round handles a strictly shorter substring, so nesting
            // ends. Example: if the value splits into three parts, the first is appended under
            // name and the text after the first separator is parsed into its own pairs.
            return values != null && values.length > 1 ? fillTemplate(appendEncodedParam(url, name, values[0]), parseQuery(value.substring(values[0].length() + 1))) : appendEncodedParam(url, name, value);
        }
    }

    /**
     * Writes into the caller's map and returns nothing; a null map is ignored. Everything runs in
     * one try block, so an exception from any lookup stops the remaining puts while entries
     * already written stay in the map.
     */
    public static void fillDeviceInfo(Map<String, String> params) {
        if (params != null) {
            try {
                params.put(StringDecoder.decodeString(new byte[]{}, 129), urlEncode(Build.VERSION.RELEASE));
                params.put(StringDecoder.decodeString(new byte[]{}, 79), urlEncode(String.valueOf(Build.VERSION.SDK_INT)));
                params.put(StringDecoder.decodeString(new byte[]{}, 167), urlEncode(String.valueOf(Build.MANUFACTURER)));
                params.put(StringDecoder2.decryptString(new byte[]{}, 192), urlEncode(String.valueOf(System.currentTimeMillis())));
                params.put(StringDecoder.decodeString(new byte[]{}, 196), SystemUtils.getProductName());
                // Without a Context, the entries that need DeviceInfo or permission checks are
                // left out and only the puts outside the following block are made.
                Context context = AdSdkManager.getInstance().getContext();
                if (context != null) {
                    params.put(StringDecoder2.decryptString(new byte[]{}, 136), urlEncode(String.valueOf(DeviceInfo.getInstance(context).getSdkVersion())));
                    params.put(StringDecoder.decodeString(new byte[]{}, 79), urlEncode(String.valueOf(DeviceInfo.getInstance(context).getSdkVersionName())));
                    params.put(StringDecoder2.decryptString(new byte[]{}, 119), urlEncode(DeviceInfo.getInstance(context).getPackageName()));
                    params.put(StringDecoder.decodeString(new byte[]{}, 237), String.valueOf(DeviceInfo.getInstance(context).getImeiHash()));
                    params.put(StringDecoder2.decryptString(new byte[]{}, 180), String.valueOf(DeviceInfo.getInstance(context).getOsVersion()));
                    params.put(StringDecoder.decodeString(new byte[]{}, 174), urlEncode(String.valueOf(NetworkTypeHelper.queryNetworkType(AdSdkManager.getInstance().getContext()))));
                    params.put(StringDecoder.decodeString(new byte[]{}, 69), urlEncode(DeviceInfo.getInstance(context).getDeviceModelInfo()));
                    params.put(StringDecoder.decodeString(new byte[]{}, 191), PrivacyPermissionManager.getInstance().getSupplementaryId());
                    String info = DeviceInfo.getInstance(context).getLocale();
                    // Locale and MAC are added only when non-empty, so the key is absent rather
                    // than blank.
                    if (!TextUtils.isEmpty(info)) {
                        params.put(StringDecoder2.decryptString(new byte[]{}, 83), urlEncode(info));
                    }

                    info = PrivacyPermissionManager.getInstance().getMac();
                    if (!TextUtils.isEmpty(info)) {
                        params.put(StringDecoder.decodeString(new byte[]{}, 154), urlEncode(info));
                    }

                    params.put(StringDecoder2.decryptString(new byte[]{}, 178), DeviceInfo.getInstance(context).getDeviceModel());
                    params.put(StringDecoder.decodeString(new byte[]{}, 40), String.valueOf(DeviceInfo.getInstance(context).getTotalMemory()));
                    params.put(StringDecoder2.decryptString(new byte[]{}, 49), String.valueOf(DeviceInfo.getInstance(context).getNetworkType()));
                    params.put(StringDecoder.decodeString(new byte[]{}, 44), DeviceInfo.getInstance(context).getOsVersionName());
                    params.put(StringDecoder.decodeString(new byte[]{}, 242), String.valueOf(checkPermissionState(context)));
                }

                params.put(StringDecoder2.decryptString(new byte[]{}, 85), String.valueOf(6244));
                params.put(StringDecoder2.decryptString(new byte[]{}, 243), StringDecoder.decodeString(new byte[]{}, 130));
                params.put(StringDecoder.decodeString(new byte[]{}, 216), String.valueOf(3));
                params.put(StringDecoder.decodeString(new byte[]{}, 208), StringDecoder2.decryptString(new byte[]{}, 73));
                params.put(StringDecoder2.decryptString(new byte[]{}, 194), urlEncode(String.valueOf(AdSdkManager.getInstance().getMode())));
                String value;
                // With no Context the identifier is treated as empty, which sends it into the
                // fallback below.
                if (context != null) {
                    value = PrivacyPermissionManager.getInstance().getImei();
                } else {
                    value = "";
                }

                // When the identifier is empty or equals the fixed comparison string, the app id
                // is sent in its place, and an extra 1/0 entry records whether a permission is
                // granted; 0 from either check call is PackageManager.PERMISSION_GRANTED.
                // checkSelfPermission exists only from API 23, so older systems use
                // checkPermission with this process's pid and uid.
                if (TextUtils.isEmpty(value) || StringDecoder2.decryptString(new byte[]{}, 213).equals(value)) {
                    value = AdManager.getInstance().getAppId();
                    if (context != null) {
                        int permissionResult;
                        if (Build.VERSION.SDK_INT >= 23) {
                            permissionResult = context.checkSelfPermission(StringDecoder.decodeString(new byte[]{}, 154));
                        } else {
                            permissionResult = context.checkPermission(StringDecoder2.decryptString(new byte[]{}, 213), Process.myPid(), Process.myUid());
                        }
                        int granted = permissionResult == 0 ? 1 : 0;

                        params.put(StringDecoder2.decryptString(new byte[]{}, 67), String.valueOf(granted));
                    }
                }

                params.put(StringDecoder2.decryptString(new byte[]{}, 127), urlEncode(value));
                params.put(StringDecoder.decodeString(new byte[]{}, 48), urlEncode(PrivacyPermissionManager.getInstance().getAndroidId()));
                // A zero diagonal value means no entry is written.
                if (DeviceScreenUtils.getDiagonalDpi() != 0L) {
                    params.put(StringDecoder2.decryptString(new byte[]{}, 84), String.valueOf(DeviceScreenUtils.getDiagonalDpi()));
                }

                value = PrivacyPermissionManager.getInstance().getSecondaryDeviceId();
                if (!TextUtils.isEmpty(value)) {
                    params.put(StringDecoder2.decryptString(new byte[]{}, 238), value);
                }

                // The start-time entry needs both a non-empty location and a Context; without a
                // location neither entry is written.
                value = PrivacyPermissionManager.getInstance().getLocation();
                if (!TextUtils.isEmpty(value)) {
                    params.put(StringDecoder2.decryptString(new byte[]{}, 27), urlEncode(value));
                    if (context != null) {
                        params.put(StringDecoder2.decryptString(new byte[]{}, 17), String.valueOf(DeviceInfo.getInstance(context).getStartTime()));
                    }
                }

                // These four values are put without urlEncode and may be null, which HashMap
                // accepts.
                params.put(StringDecoder2.decryptString(new byte[]{}, 207), PrivacyPermissionManager.getInstance().getOaid());
                params.put(StringDecoder2.decryptString(new byte[]{}, 223), PrivacyPermissionManager.getInstance().getDeviceId());
                params.put(StringDecoder2.decryptString(new byte[]{}, 130), PrivacyPermissionManager.getInstance().getDeviceIndex());
                params.put(StringDecoder2.decryptString(new byte[]{}, 144), String.valueOf(PrivacyPermissionManager.getInstance().getPersonalRecommendCode()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // Falls back to the raw value when encoding fails.
    private static String urlEncode(String value) {
        // If URLEncoder.encode throws, including on a null value, the catch is silent and the
        // original value, possibly null, is returned.
        String encodeValue = value;

        try {
            encodeValue = URLEncoder.encode(value, StringDecoder2.decryptString(new byte[]{}, 255));
        } catch (Exception e) {
        }

        return encodeValue;
    }

    /**
     * Never returns null: a null or empty source map or key array yields an empty new map. Keys
     * missing from the source are skipped, a key mapped to null is copied with its null value, and
     * duplicates in keys just overwrite the same entry.
     */
    public static Map<String, String> pick(Map<String, String> originParams, String[] keys) {
        Map pickedParams = new HashMap();
        if (originParams != null && !originParams.isEmpty() && keys != null && keys.length > 0) {
            for (String key : keys) {
                if (originParams.containsKey(key)) {
                    pickedParams.put(key, originParams.get(key));
                }
            }
        }

        return pickedParams;
    }

    /**
     * Returns the shared static array itself, not a copy.
     */
    public static String[] getKeys() {
        return keys;
    }

    // Returns a status code describing why location/network information is or is not available.
    private static int checkPermissionState(Context context) {
        int state;
        // The checks run in a fixed order and the first match decides: 0 when a custom controller
        // forbids location, 1 on API 23+ when both permissions are denied (older systems skip this
        // test), 2 on VPN, 3 with no active network, 4 when the shared state is 4.
        if (PrivacyPermissionManager.getInstance().hasCustomController() && !PrivacyPermissionManager.getInstance().canUseLocation()) {
            state = 0;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 145), StringDecoder2.decryptString(new byte[]{}, 154));
        } else if (Build.VERSION.SDK_INT >= 23 && context.checkSelfPermission(StringDecoder.decodeString(new byte[]{}, 83)) != 0 && context.checkSelfPermission(StringDecoder2.decryptString(new byte[]{}, 92)) != 0) {
            state = 1;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 75), StringDecoder2.decryptString(new byte[]{}, 129));
        } else if (ConnectivityUtil.isUsingVpn(context)) {
            state = 2;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 34), StringDecoder2.decryptString(new byte[]{}, 251));
        } else if (ConnectivityUtil.getActiveNetworks(context).isEmpty()) {
            state = 3;
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 97), StringDecoder2.decryptString(new byte[]{}, 14));
        } else if (4 == ConnectivityUtil.state) {
            state = 4;
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 255), StringDecoder.decodeString(new byte[]{}, 228));
        } else if (ConnectivityUtil.state != 5 && ConnectivityUtil.state != 6 || !ConnectivityUtil.flag) {
            state = 7;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 119), StringDecoder.decodeString(new byte[]{}, 88));
        } else {
            // Clearing the flag makes a 5 or 6 reportable once: with state 5 and flag true this
            // call returns 5, and an identical next call returns 7 until something else sets the
            // flag again.
            ConnectivityUtil.flag = false;
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 71), ConnectivityUtil.state == 5 ? StringDecoder2.decryptString(new byte[]{}, 214) : StringDecoder.decodeString(new byte[]{}, 221));
            state = ConnectivityUtil.state;
        }

        return state;
    }
}
