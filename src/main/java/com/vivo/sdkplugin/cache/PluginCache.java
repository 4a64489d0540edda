/*
 * Keeps one process-wide registry of PluginEntry objects keyed by request id, plus a map from
 * package name to the request id of the primary entry registered for it. init must run before
 * register, because register reads the host package name from the stored context. register stores
 * entries only when the given app id equals that host package name, and getEntryForPackage then
 * resolves a package name through both maps. The current key is a separate value that callers set
 * and read; nothing in this class uses it.
 */
package com.vivo.sdkplugin.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

public class PluginCache {

    private Context context;
    private static PluginCache instance;
    private String currentKey;
    /**
     * Package name to primary request id; register writes it and unregister removes from it
     * without touching entriesByKey.
     */
    private HashMap<String, String> packageKeys = new HashMap<String, String>();
    /**
     * Request id to entry, holding primary and alternate entries alike; register writes to it
     * under its own lock.
     */
    private HashMap<String, PluginEntry> entriesByKey = new HashMap<String, PluginEntry>();

    private PluginCache() {

    }

    /**
     * Synchronized so that two first callers cannot each create an instance.
     */
    public static synchronized PluginCache getInstance() {
        if (instance == null) {
            instance = new PluginCache();
        }
        return instance;
    }

  	public PluginEntry getEntry(String key) {
        return entriesByKey.get(key);
    }


    public void setCurrentKey(String key) {
        this.currentKey = key;
    }


    public String getCurrentKey() {
        return currentKey;
    }


    /**
     * Only the first call has any effect, and the application context is kept so the singleton
     * does not hold a shorter-lived context.
     */
    public void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
    }

    // 只有包名与宿主包名一致时才缓存
    public void register(String appId, PluginEntry pluginEntry, PluginEntry pluginEntryAlt) {
        // Throws NullPointerException if init has not run yet, since context is still null.
        String pn = context.getPackageName();
        String info = StringDecoder.decode(new byte[]{}, 149) + appId
                + StringDecoder2.decode(new byte[]{}, 78)
                + pn;
	  	LOG.i(StringDecoder2.decode(new byte[]{}, 108), info);


        if (pn.equals(appId)) {
            synchronized (entriesByKey) {
                entriesByKey.put(pluginEntry.getReqId(), pluginEntry);
                if (pluginEntryAlt != null) {
                    entriesByKey.put(pluginEntryAlt.getReqId(), pluginEntryAlt);
                }
            }

            // Only the primary entry's id is mapped to the package, so the alternate is reached
            // through getEntry by its own request id; registering the same app id again replaces
            // the mapping.
            packageKeys.put(appId, pluginEntry.getReqId());

        }
    }

    public void unregister(String packageName, int requestCode) {
        packageKeys.remove(packageName);
    }


    public PluginEntry getEntryForPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        String key;
        // An unknown package, or an empty mapped id, gives null.
        if (packageKeys.size() > 0 && !TextUtils.isEmpty((key = packageKeys.get(packageName)))) {
            return entriesByKey.get(key);
        } else {
            return null;
        }
    }
}
