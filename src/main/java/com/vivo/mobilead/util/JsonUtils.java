/*
 * Small org.json helpers. putSafely writes a value and discards any exception, parseJsonToMap
 * turns JSON text into nested maps under a depth limit, and toJsonArray serializes ad state
 * entries into one array string.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdStateInfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * A null target is ignored, and any exception thrown by put is discarded, so the caller gets
     * no sign that the write failed.
     */
    public static void putSafely(JSONObject dest, String kvs, String str) {
        if(dest == null) {
            return;
        }
        try {
            dest.put(kvs, str);
        }catch (Exception e){

        }

    }


    /**
     * Arrays become maps keyed by index ("0", "1", ...), scalars become strings, and nested
     * containers recurse with one less depth. At depth zero a nested value becomes an empty map.
     * With depth 1, {"a":{"b":1}} gives {a={}}; with depth 2 it gives {a={b=1}}.
     */
    public static Map<String, Object> parseJsonToMap(String jsonString, int recursionDepth) {
        Map<String, Object> wrapperMap = new HashMap<>();
        if (recursionDepth <= 0 || TextUtils.isEmpty(jsonString)) {
            return wrapperMap;
        }
        try {
            jsonString = jsonString.trim();
            if (jsonString.charAt(0) == '[') {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object valueObj = jsonArray.get(i);
                    if (valueObj instanceof JSONArray || valueObj instanceof JSONObject) {
                        wrapperMap.put(String.valueOf(i), parseJsonToMap(valueObj.toString().trim(), recursionDepth - 1));
                    } else {
                        wrapperMap.put(String.valueOf(i), jsonArray.getString(i));
                    }
                }
            } else if (jsonString.charAt(0) == '{') {
                JSONObject jsonObject = new JSONObject(jsonString);
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object valueObj = jsonObject.get(key);
                    if (valueObj instanceof JSONArray || valueObj instanceof JSONObject) {
                        wrapperMap.put(key, parseJsonToMap(valueObj.toString().trim(), recursionDepth - 1));
                    } else {
                        wrapperMap.put(key, valueObj.toString().trim());
                    }
                }
            } else {
                // Text that starts with neither bracket is logged and yields the empty map.
                LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 94), StringDecoder2.decryptString(new byte[]{}, 179));
            }
        } catch (Exception e) {
            // Malformed JSON returns null rather than an empty map. So does whitespace-only input,
            // because charAt(0) fails on the trimmed empty string. Callers must therefore check
            // for both results.
            wrapperMap = null;
            LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 214),
                    StringDecoder.decryptString(new byte[]{}, 89), e);
        }
        return wrapperMap;
    }

    /**
     * Null input gives an empty string and an empty list gives "[]". An exception from any
     * element's toJson discards the whole array and returns an empty string.
     */
    public static String toJsonArray(List<AdStateInfo> adStateInfos) {
        if (adStateInfos == null) {
            return "";
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < adStateInfos.size(); i++) {
                jsonArray.put(i, adStateInfos.get(i).toJson());
            }
            return jsonArray.toString();
        } catch (Exception e) {
            return "";
        }

    }
}
