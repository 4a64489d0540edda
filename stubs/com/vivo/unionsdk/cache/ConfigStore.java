// Stands in for the account and payment SDK's config store (com.vivo.unionsdk.cache.ConfigStore):
// the server's configuration values, kept in private SharedPreferences.
package com.vivo.unionsdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class ConfigStore {
    private final SharedPreferences prefs;

    public ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("union_config_store", Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public String getString(String key, String defValue) {
        return getValue(key, defValue);
    }

    public void saveAll(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
