package app.activitytrack.core.request;

import org.json.JSONObject;

/**
 * The int settings that go with the requests, as a JSON object: top-level values, and groups of
 * values under a group key.
 */
public class RequestBuilder {
    public JSONObject settings = new JSONObject();

    public int getInt(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }

    public int getIntForKey(String group, String key, int defaultValue) {
        JSONObject groupSettings = settings.optJSONObject(group);
        return groupSettings == null ? defaultValue : groupSettings.optInt(key, defaultValue);
    }
}
