// Stand-in for the JSON reading helper of the SDK library (com.vivo.ic.jsonparser): reads the key from the
// given JSONObject, the default when the object or the key is missing.
package com.vivo.ic.jsonparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserUtil {
    private static boolean has(String key, JSONObject json) {
        return json != null && key != null && json.has(key) && !json.isNull(key);
    }

    public static String getString(String key, JSONObject json) {
        return has(key, json) ? json.optString(key) : "";
    }

    public static int getInt(String key, JSONObject json) {
        return getInt(key, json, 0);
    }

    public static int getInt(String key, JSONObject json, int defaultValue) {
        return has(key, json) ? json.optInt(key, defaultValue) : defaultValue;
    }

    public static long getLong(String key, JSONObject json) {
        return getLong(key, json, 0L);
    }

    public static long getLong(String key, JSONObject json, long defaultValue) {
        return has(key, json) ? json.optLong(key, defaultValue) : defaultValue;
    }

    public static float getFloat(String key, JSONObject json) {
        return getFloat(key, json, 0f);
    }

    public static float getFloat(String key, JSONObject json, float defaultValue) {
        return has(key, json) ? (float) json.optDouble(key, defaultValue) : defaultValue;
    }

    public static JSONObject getObject(String key, JSONObject json) {
        return has(key, json) ? json.optJSONObject(key) : null;
    }

    public static JSONArray getJSONArray(String key, JSONObject json) {
        return has(key, json) ? json.optJSONArray(key) : null;
    }

    public static List<String> getStringArray(String key, JSONObject json) {
        List<String> values = new ArrayList<>();
        JSONArray array = getJSONArray(key, json);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                values.add(array.optString(i));
            }
        }
        return values;
    }
}
