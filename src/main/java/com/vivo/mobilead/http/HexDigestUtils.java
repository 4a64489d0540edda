/*
 * Computes a digest of a string's bytes and returns it as hexadecimal text. The algorithm name
 * comes from StringDecoder.decryptString, each digest byte becomes two lowercase hex characters,
 * and any failure is rethrown to the caller.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexDigestUtils {
    public static final String toHexDigest(String str) throws NoSuchAlgorithmException {
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] bytes = str.getBytes();
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decryptString(new byte[]{(byte) 67, (byte) 7, (byte) 50}, 14));
            instance.update(bytes);
            byte[] digest = instance.digest();
            // Two characters per digest byte: the high nibble goes first, then the low one.
            char[] hexChars = new char[(digest.length * 2)];
            int i = 0;
            for (byte b : digest) {
                // The byte is widened to an int before shifting, so the mask matters: byte -1
                // gives 0x0FFFFFFF & 15 = 15 ('F'), and byte 0x3A gives '3' then 'A'.
                char c = hexDigits[(b >>> 4) & 15];
                int next = i + 1;
                hexChars[i] = c;
                i = next + 1;
                hexChars[next] = hexDigits[b & 15];
            }
            // The table is uppercase but the result is lowercase, so byte 0xAB yields "ab".
            return new String(hexChars).toLowerCase();
        } catch (Exception e) {
            throw e;
        }
    }
}
