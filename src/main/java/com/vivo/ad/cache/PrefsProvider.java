/*
 * Holds one lazily opened SharedPreferences file, in MODE_PRIVATE, for the whole process.
 */
package com.vivo.ad.cache;

import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.SharedPreferences;

import com.vivo.mobilead.unified.base.annotation.NonNull;

public class PrefsProvider {
    private static volatile SharedPreferences preferences;

    /**
     * Returns the shared SharedPreferences instance of this cache, created lazily.
     * Parameters: context - Android Context
     * Returns: SharedPreferences instance
     */
    public static @NonNull SharedPreferences getPreferences(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads that both saw null from opening it twice; the first
        // caller's Context is the one used.
        if (preferences == null) {
            synchronized (PrefsProvider.class) {
                if (preferences == null) {
                    String prefsName = StringDecoder2.decryptString(new byte[] {}, 75);
                    preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                }
            }
        }
        return preferences;
    }
}
