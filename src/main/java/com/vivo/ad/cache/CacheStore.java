/*
 * Wraps one SharedPreferences instance to read and write a cached token, its save times and two
 * durations in seconds: a maximum age and a refresh interval. Each accessor takes its key from a
 * StringDecoder or StringDecoder2 call and falls back to a fixed default when that key is absent;
 * every write goes through apply.
 */
package com.vivo.ad.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.unified.base.annotation.Nullable;

public class CacheStore {
    private @NonNull SharedPreferences prefs;

    private CacheStore(@NonNull SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Uses the given preferences when not null, otherwise the process-wide instance from
     * PrefsProvider, so all callers that pass null share one store.
     */
    public static CacheStore create(Context context, @Nullable SharedPreferences sp) {
        SharedPreferences prefs = sp;
        if (prefs == null) {
            prefs = PrefsProvider.getPreferences(context);
        }
        return new CacheStore(prefs);
    }

    private SharedPreferences getPrefs() {
        return prefs;
    }

    public long getRefreshInterval() {
        String key = StringDecoder.decryptString(new byte[] {}, 140);
        // The default is returned only while nothing is stored under this key.
        return getPrefs().getLong(key, 4 * 60 * 60); // 4 hours in seconds
    }

    public @Nullable String getCachedToken() {
        String key = StringDecoder2.decryptString(new byte[] {}, 57);
        return getPrefs().getString(key, null);
    }

    public long getTimestamp() {
        String key = StringDecoder2.decryptString(new byte[] {}, 37);
        return getPrefs().getLong(key, 0);
    }

    public void saveDurations(long maxAge, long interval) {
        SharedPreferences sp = getPrefs();
        // Non-positive values mean "not supplied" and are skipped, so saveDurations(-1, 600)
        // writes only the interval and saveDurations(0, -1) opens no editor at all.
        if (maxAge > 0 || interval > 0) {
            SharedPreferences.Editor editor = sp.edit();
            if (maxAge > 0) {
                editor.putLong(StringDecoder2.decryptString(new byte[] {}, 241), maxAge);
            }
            if (interval > 0) {
                editor.putLong(StringDecoder.decryptString(new byte[] {}, 27), interval);
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later getters in this process see the new values.
            editor.apply();
        }
    }

    public void saveTimestamp(long nowSec) {
        String key = StringDecoder2.decryptString(new byte[] {}, 25);
        getPrefs().edit()
                .putLong(key, nowSec)
                .apply();
    }

    public long getMaxAge() {
        String key = StringDecoder.decryptString(new byte[] {}, 175);
        return getPrefs().getLong(key, 8 * 60 * 60); // 8 hours in seconds
    }

    public void saveToken(String token, long nowSec) {
        String keyToken = StringDecoder.decryptString(new byte[] {}, 204);
        String keyTime = StringDecoder2.decryptString(new byte[] {}, 71);
        // Token and time go through one editor and one apply, so both keys are updated in the same
        // write.
        getPrefs().edit()
                .putString(keyToken, token)
                .putLong(keyTime, nowSec)
                .apply();
    }
}
