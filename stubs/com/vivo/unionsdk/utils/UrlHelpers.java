// Stands in for the account and payment SDK's URL helpers (com.vivo.unionsdk.utils.UrlHelpers).
package com.vivo.unionsdk.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.unionsdk.Constants;

import java.util.HashMap;
import java.util.Map;

public final class UrlHelpers {
    private UrlHelpers() {
    }

    /** Appends the parameters to the URL's query, URL-encoded. */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null) {
            url = "";
        }
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        boolean first = !url.contains("?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(first ? '?' : '&');
            first = false;
            sb.append(Constants.encode(entry.getKey())).append('=').append(Constants.encode(entry.getValue()));
        }
        return sb.toString();
    }

    /** The URL without its query and fragment. */
    public static String getPureUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int end = url.length();
        int q = url.indexOf('?');
        int f = url.indexOf('#');
        if (q >= 0) {
            end = q;
        }
        if (f >= 0 && f < end) {
            end = f;
        }
        return url.substring(0, end);
    }

    public static Map<String, String> getUriQueryMap(String url) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return map;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return map;
        }
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    /**
     * The account service's general parameters. Their names and values belong to the service,
     * which this build does not have, so none are added.
     */
    public static void appendAccountGeneralParams(Context context, Map<String, String> params) {
    }

    /**
     * The signature parameter (name, value) for a POST request. Signing needs the service's key,
     * which this build does not have: no signature is given and the request goes unsigned.
     */
    public static String[] getSignParamForPostRequest(Map<String, String> params) {
        return new String[0];
    }
}
