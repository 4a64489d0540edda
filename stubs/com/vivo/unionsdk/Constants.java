// Stands in for the account and payment SDK's constants (com.vivo.unionsdk.Constants). The service's
// addresses are not part of this build: each is empty, so a request to it ends before it is sent.
package com.vivo.unionsdk;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class Constants {
    public static final String CONFIG_URL = "";
    public static final String PAY_RESULT_URL = "";
    public static final String COMPLETE_ORDER_URL = "";
    public static final String MISS_ORDER_QUERY_URL = "";
    /** The address whose cookies hold the signed-in account. */
    public static final String ORDER_INFO_KEY = "";
    public static final String PLUGIN_ENTRY_KEY = "";

    private Constants() {
    }

    /** URL-encodes a cookie value; null gives "". */
    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The SDK's text for a key; without its text table the key itself. */
    public static String getText(String key) {
        return TextResources.get(key);
    }
}
