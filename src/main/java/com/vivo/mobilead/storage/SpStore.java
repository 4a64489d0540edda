/*
 * Lazily created singleton holding the SDK's private SharedPreferences, opened with the context
 * from AdSdkManager.
 */
package com.vivo.mobilead.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.security.crypto.codec.text.StringDecoder;

import com.vivo.mobilead.manager.AdSdkManager;

public class SpStore {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static SpStore instance;

    private SharedPreferences prefs;

    private SpStore() {
        // If the SDK context is null when the singleton is first created, prefs stays null for its
        // whole lifetime, because the constructor never runs again.
        if (AdSdkManager.getInstance().getContext() != null) {
            prefs = AdSdkManager.getInstance().getContext().getSharedPreferences(
                    StringDecoder.decodeString(new byte[]{}, 68), Context.MODE_PRIVATE);
        }
    }

    public static SpStore getInstance() {
        if (instance == null) {
            synchronized (SpStore.class) {
                if (instance == null) {
                    instance = new SpStore();
                }
            }
        }
        return instance;
    }


    public void refresh() {
        SharedPreferences sharedPreferences = prefs;
    }
}
