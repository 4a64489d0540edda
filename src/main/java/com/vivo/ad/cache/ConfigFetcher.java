/*
 * Sends a token-configuration request to a content provider and stores the durations it returns.
 * startRequest makes a random numeric token, saves it with the given time through
 * CacheStore.saveToken, and hands fetch to a single background thread, returning the token without
 * waiting. doFetch passes the token in a Bundle via ContentResolver.call, parses the reply string
 * as JSON and gives the maximum age and refresh interval to CacheStore.saveDurations; failures are
 * only logged.
 */
package com.vivo.ad.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher {
    /**
     * Created by startRequest on first use; with core size 0, maximum 1 and an unbounded queue,
     * requests run one at a time on one thread that ends after 3 idle seconds.
     */
    private static ExecutorService executor;

    /**
     * Synchronously queries the content provider for the token configuration
     * and stores the returned durations.
     */
    public static void fetch(Context context, String token, CacheStore store) {
        doFetch(context, token, store);
    }

    private static void doFetch(Context context, String token, CacheStore store) {
        // Becomes false when the call throws, returns no Bundle or returns an empty response
        // string; it only decides whether the closing log entry is written.
        boolean success = true;
        try {
            Uri callUri = Uri.parse(StringDecoder.decryptString(new byte[] {}, 190));
            Bundle args = new Bundle();
            args.putString(StringDecoder.decryptString(new byte[] {}, 16), token);
            // A null reply from the provider is treated as a failed request below.
            Bundle reply = context.getContentResolver().call(callUri, StringDecoder2.decryptString(new byte[] {}, 198), null, args);
            if (reply != null) {
                String response = reply.getString(StringDecoder.decryptString(new byte[] {}, 184));
                Logger.log(StringDecoder2.decryptString(new byte[] {}, 19), StringDecoder.decryptString(new byte[] {}, 39) + response);
                if (!TextUtils.isEmpty(response)) {
                    // Errors after a non-empty response are only logged and do not count as a failed request
                    try {
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.optInt(StringDecoder2.decryptString(new byte[] {}, 79));
                            String nodeMsg = json.optString(StringDecoder.decryptString(new byte[] {}, 165));
                            // -1 is the fallback for a missing or non-numeric field; saveDurations
                            // ignores values at or below zero, so such fields leave the stored
                            // durations unchanged.
                            long token_maxAge = json.optLong(StringDecoder.decryptString(new byte[] {}, 159), -1);
                            long refresh_interval = json.optLong(StringDecoder.decryptString(new byte[] {}, 115), -1);

                            store.saveDurations(token_maxAge, refresh_interval);
                            Logger.log(StringDecoder.decryptString(new byte[] {}, 179), StringDecoder.decryptString(new byte[] {}, 183) + code
                                    + StringDecoder2.decryptString(new byte[] {}, 84) + nodeMsg
                                    + StringDecoder.decryptString(new byte[] {}, 22) + token_maxAge
                                    + StringDecoder.decryptString(new byte[] {}, 217) + refresh_interval);
                        } catch (JSONException e) {
                            Logger.logError(StringDecoder2.decryptString(new byte[] {79, 49, 73, 50, 85, 119, 66, 108, 66, 110, 77, 66, 90, 68,
                                    74, 84, 80, 48, 111, 118, 98, 65, 78, 116, 65, 50, 89, 70, 99, 81, 61, 61, 10}, 115),
                                    StringDecoder.decryptString(new byte[] {}, 214), e);
                        }
                    } catch (Exception e) {
                        Logger.logError(StringDecoder2.decryptString(new byte[] {}, 36), StringDecoder2.decryptString(new byte[] {}, 141), e);
                    }
                } else {
                    success = false;
                }
            } else {
                success = false;
            }
        } catch (Exception e) {
            // Covers exceptions from parsing the URI, the provider call or reading the reply; JSON
            // and later errors are caught inside and never reach here.
            Logger.logError(StringDecoder2.decryptString(new byte[] {}, 36), StringDecoder2.decryptString(new byte[] {}, 141), e);
            success = false;
        }

        // The token has already been saved by startRequest when the request was initiated
        if (!success) {
            Logger.log(StringDecoder2.decryptString(new byte[] {}, 103), StringDecoder2.decryptString(new byte[] {}, 170));
        }
    }

    /**
     * Triggers asynchronous fetch. Returns token immediately.
     */
    public static String startRequest(Context context, CacheStore store, long nowSec) {
        // SecureRandom.nextInt can be negative; Math.abs turns a draw such as -123456 into the
        // token "123456".
        String currentToken = Integer.toString(Math.abs(new SecureRandom().nextInt()));

        // Pass the token and timestamp to saveToken
        store.saveToken(currentToken, nowSec);

        if (executor == null) executor = new ThreadPoolExecutor(0, 1, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the executor thread, so the captured token and store are used after
                // startRequest has already returned.
                ConfigFetcher.fetch(context, currentToken, store);
            }
        });
        // The caller gets the new token even though its configuration request may still be running
        // or may fail.
        return currentToken;
    }

}
