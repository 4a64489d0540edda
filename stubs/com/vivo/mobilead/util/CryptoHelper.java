// Stand-in for the ad SDK's request cipher (com.vivo.mobilead.util.CryptoHelper), which the tree lacks: encrypts
// request text, or each value of a parameter map (which replaces the plain values), with AES under a key made once
// per run, giving URL-safe Base64.
package com.vivo.mobilead.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoHelper {
    private static final CryptoHelper INSTANCE = new CryptoHelper();
    private final byte[] key = new byte[16];

    private CryptoHelper() {
        new SecureRandom().nextBytes(key);
    }

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    public byte[] getKey() {
        return key.clone();
    }

    public String encrypt(String text, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** The parameters with each value encrypted. */
    public Map<String, String> decryptMap(Map<String, String> params, byte[] key) throws Exception {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result.put(entry.getKey(), entry.getValue() == null ? null : encrypt(entry.getValue(), key));
            }
        }
        return result;
    }
}
