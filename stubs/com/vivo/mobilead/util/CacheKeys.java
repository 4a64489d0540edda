// Stand-in for the ad SDK's cache-key helper (com.vivo.mobilead.util.CacheKeys): MD5 hex keys for names and
// urls, and fresh random keys.
package com.vivo.mobilead.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class CacheKeys {
    private CacheKeys() {
    }

    public static String hash(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(value.hashCode());
        }
    }

    public static String toKey(String url) {
        return hash(url);
    }

    public static String newKey() {
        return UUID.randomUUID().toString();
    }
}
