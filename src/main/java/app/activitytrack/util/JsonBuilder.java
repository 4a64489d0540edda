/*
 * Wraps a JSONObject with chainable put methods that skip bad keys and log a JSONException instead
 * of throwing it. Every constructor leaves json non-null: null, blank, specially matched or
 * malformed text, or a null object, all yield an empty JSONObject.
 */
package app.activitytrack.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.crypto.codec.text.StringDecoder;

public class JsonBuilder {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 83);
    public JSONObject json;

    public JsonBuilder() {
        this.json = new JSONObject();
    }

    public JsonBuilder(String jsonStr) {
        JSONObject jsonObject;
        try {
            // Whitespace-only text, and text whose lowercase form equals a fixed value, both give
            // an empty object instead of being parsed.
            if (jsonStr == null || jsonStr.trim().isEmpty() || jsonStr.toLowerCase().equals(StringDecoder.decode(new byte[]{}, 225))) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(jsonStr);
            }

            this.json = jsonObject;
        } catch (JSONException e) {
            // Malformed JSON is logged and replaced by an empty object, so callers never see the
            // exception.
            Logger.logError(TAG, e.getMessage(), e);
            this.json = new JSONObject();
        }
    }

    public JsonBuilder(JSONObject json) {
        // A given object is used directly, not copied, so later puts change the caller's object.
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getJson() {
        return this.json;
    }

    public JsonBuilder putString(String key, String value) {
        try {
            // Null or empty keys and values are dropped silently, so putString("a", "") leaves the
            // object unchanged.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                this.json.put(key, value);
            }
        } catch (JSONException e) {
            Logger.logError(TAG, e.getMessage(), e);
        }

        return this;
    }

    public JsonBuilder putLong(String key, long value) {
        try {
            // Unlike putString, any value is stored, including zero; only the key is checked.
            // Putting an existing key replaces its value.
            if (!TextUtils.isEmpty(key)) {
                this.json.put(key, value);
            }
        } catch (JSONException e) {
            Logger.logError(TAG, e.getMessage(), e);
        }

        return this;
    }

    public JsonBuilder putInt(String key, int value) {
        try {
            if (!TextUtils.isEmpty(key)) {
                this.json.put(key, value);
            }
        } catch (JSONException e) {
            Logger.logError(TAG, e.getMessage(), e);
        }

        return this;
    }

    public String toString() {
        // Gives compact JSON text, such as {"a":1}.
        return this.json.toString();
    }
}
