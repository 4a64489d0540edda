// Stands in for the account and payment SDK's small persistent store (com.vivo.unionsdk.ChannelCache):
// flags, the device's unique id, the channel and the config update time, in private SharedPreferences.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class ChannelCache {
    private static final String PREFS = "union_channel_cache";
    private static final String KEY_UNIQUE_ID = "unique_id";
    private static final String KEY_OPEN_ID = "open_id";
    private static final String KEY_CHANNEL_INFO = "channel_info";
    private static final String KEY_CHANNEL_STATUS = "channel_status";
    private static final String KEY_LAST_UPDATE = "config_last_update";
    private static ChannelCache instance;

    private final SharedPreferences prefs;

    private ChannelCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ChannelCache getInstance(Context context) {
        if (instance == null) {
            instance = new ChannelCache(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean isChannelEnabled(String key) {
        return isChannelEnabled(key, false);
    }

    public boolean isChannelEnabled(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getCachedUniqueId() {
        return prefs.getString(KEY_UNIQUE_ID, null);
    }

    public void setCachedUniqueId(String uniqueId) {
        prefs.edit().putString(KEY_UNIQUE_ID, uniqueId).apply();
    }

    public String getCachedOpenId() {
        return prefs.getString(KEY_OPEN_ID, null);
    }

    public String getChannelInfo() {
        return prefs.getString(KEY_CHANNEL_INFO, null);
    }

    public void saveChannelInfo(String channelInfo) {
        prefs.edit().putString(KEY_CHANNEL_INFO, channelInfo).apply();
    }

    public int getChannelStatus() {
        return prefs.getInt(KEY_CHANNEL_STATUS, 0);
    }

    public void setChannelStatus(int status) {
        prefs.edit().putInt(KEY_CHANNEL_STATUS, status).apply();
    }

    public long getLastUpdateTime() {
        return prefs.getLong(KEY_LAST_UPDATE, 0L);
    }

    public void setLastUpdateTime(long time) {
        prefs.edit().putLong(KEY_LAST_UPDATE, time).apply();
    }
}
