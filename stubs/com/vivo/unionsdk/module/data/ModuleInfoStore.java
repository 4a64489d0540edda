// Stands in for the account and payment SDK's installed-module record (com.vivo.unionsdk.module.data.ModuleInfoStore):
// the installed add-on module, kept as ModuleInfo's JSON in private SharedPreferences.
package com.vivo.unionsdk.module.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class ModuleInfoStore {
    private static final String KEY_MODULE = "module";
    private static final String KEY_BLOCKED = "blocked";
    private static ModuleInfoStore instance;

    private final SharedPreferences prefs;

    private ModuleInfoStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("union_module_store", Context.MODE_PRIVATE);
    }

    public static synchronized ModuleInfoStore getInstance(Context context) {
        if (instance == null) {
            instance = new ModuleInfoStore(context);
        }
        return instance;
    }

    public ModuleInfo getModuleInfo() {
        String json = prefs.getString(KEY_MODULE, null);
        return TextUtils.isEmpty(json) ? null : ModuleInfo.fromJson(json);
    }

    public ModuleInfo getInfo() {
        return getModuleInfo();
    }

    public void save(ModuleInfo info) {
        prefs.edit().putString(KEY_MODULE, ModuleInfo.toJson(info)).apply();
    }

    /** Whether the module package has been blocked from installing. */
    public boolean isBlocked(String packageName) {
        Set<String> blocked = prefs.getStringSet(KEY_BLOCKED, new HashSet<String>());
        return packageName != null && blocked.contains(packageName);
    }
}
