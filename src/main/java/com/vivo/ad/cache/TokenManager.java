package com.vivo.ad.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class TokenManager {
    /**
     * Returns a token. Behavior:
     * - if no token or age exceeds maxAge -> start a new request and return the new token.
     * - if token exists but age exceeds refreshInterval -> record the current time and return current token.
     * - otherwise -> return current token.
     */
    public static synchronized String getToken(Context context, SharedPreferences sp) {
        CacheStore store = CacheStore.create(context, sp);
        long now = System.currentTimeMillis();

        // Load cached values
        String cached = store.getCachedToken();
        long lastUpdate = store.getTimestamp();
        long age = Math.abs(now - lastUpdate)/1000;

        // If no cached token or beyond max age, start a new request and return its token.
        if (TextUtils.isEmpty(cached) || age > store.getMaxAge()) {
            String newTok = ConfigFetcher.startRequest(context, store, now);
            if (Logger.debugEnabled) {
                Logger.log(StringDecoder.decryptString(new byte[] {}, 114), StringDecoder.decryptString(new byte[] {}, 165) + newTok
                        + StringDecoder2.decryptString(new byte[] {}, 12) + lastUpdate
                        + StringDecoder.decryptString(new byte[] {}, 248) + store.getMaxAge());
            }
            return newTok;
        }

        // Not expired; past the refresh interval only the current time is recorded.
        if (age > store.getRefreshInterval()) {
            store.saveTimestamp(now);
            if (Logger.debugEnabled) {
                Logger.log(StringDecoder.decryptString(new byte[] {}, 54), StringDecoder2.decryptString(new byte[] {}, 21) + cached
                        + StringDecoder2.decryptString(new byte[] {}, 115) + lastUpdate
                        + StringDecoder.decryptString(new byte[] {}, 76) + store.getRefreshInterval());
            }
        } else {
            // Fresh enough; no refresh needed
            if (Logger.debugEnabled) {
                Logger.log(StringDecoder.decryptString(new byte[] {}, 252), StringDecoder.decryptString(new byte[] {}, 114) + cached
                        + StringDecoder.decryptString(new byte[] {}, 221) + lastUpdate
                        + StringDecoder2.decryptString(new byte[] {}, 127) + store.getRefreshInterval());
            }
        }

        return cached;
    }
}
