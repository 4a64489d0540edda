// Stands in for the account and payment SDK's JSON reader (com.vivo.unionsdk.utils.JsonParser):
// reads a key from a JSONObject, with a blank value when it is missing.
package com.vivo.unionsdk.utils;

import org.json.JSONObject;

public final class JsonParser {
    private JsonParser() {
    }

    public static String getString(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }

    public static int getInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key);
    }

    public static Boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
