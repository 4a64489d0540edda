/*
 * Static string helpers for hex text whose bytes are bit-inverted, random lowercase letters, a
 * time-plus-random token, and null or blank checks. decodeHexString turns hex pairs into bytes,
 * flips every bit with invertBytes, then builds a String with the platform default charset.
 * encodeInvertedHex does the same steps in the other direction: it takes the string's bytes,
 * inverts them, then writes each one as hex. Hex output loops in toHex and encodeInvertedHex add a
 * prefix from StringDecoder before any single-digit value.
 */
package com.vivo.mobilead.antifraud.codec;

import app.security.crypto.codec.text.StringDecoder;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

public final class AntiFraudCodec {

    public static String buildTimestampNonce() {
        // Fills a Locale.CHINA pattern from StringDecoder with the current epoch milliseconds and
        // a random int in 0..99999; a new Random is made on each call.
        return String.format(Locale.CHINA, StringDecoder.decodeString(new byte[]{}, 164), System.currentTimeMillis(), new Random().nextInt(100000));
    }

    private static String randomLetters(int letterCount) {
        char[] letters = new char[letterCount];
        Random random = new Random();
        for (int i = 0; i < letterCount; i++) {
            // nextInt(26) gives 0..25, and adding 97 maps that onto 'a'..'z', so 0 becomes 'a' and
            // 25 becomes 'z'.
            letters[i] = (char) (random.nextInt(26) + 97);
        }
        return new String(letters);
    }

    private static String toHex(byte[] byteArray) {
        // The capacity is twice the byte count, because each byte needs up to two hex digits.
        StringBuilder hex = new StringBuilder(byteArray.length << 1);
        for (byte codePoint : byteArray) {
            int i = codePoint;
            // This adds 256 to a signed byte to get its unsigned value, so -1 becomes 255 and
            // prints as "ff". The loop body runs at most once, since a byte is never below -128.
            while (i < 0) {
                i += 256;
            }
            // Integer.toString gives only one digit for 0..15, for example 10 gives "a", so the
            // StringDecoder text is appended first.
            if (i < 16) {
                hex.append(StringDecoder.decodeString(new byte[0], 215));
            }
            hex.append(Integer.toString(i, 16));
        }
        return hex.toString();
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEqual(String first, String second) {
        // TextUtils.equals counts two nulls as equal and a null and a non-null as different.
        return TextUtils.equals(first, second);
    }

    public static String decodeHexString(String hex) {
        // The order is fixed: parse the hex first, then invert, then decode the bytes with the
        // default charset.
        return new String(invertBytes(hexToBytes(hex)));
    }

    private static String trimToNull(String value) {
        return value == null ? null : value.trim();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    private static byte[] invertBytes(byte[] value) {
        byte[] inverted = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            // ~ flips all eight bits, so 0x41 becomes 0xBE. Applying it twice gives back the
            // original byte.
            inverted[i] = (byte) (~value[i]);
        }
        return inverted;
    }

    private static boolean isBlank(String value) {
        // This is true for null, for "", and for text that is only whitespace, because trimToNull
        // keeps null and trims everything else.
        return isEmpty(trimToNull(value));
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    private static byte[] hexToBytes(String hex) {
        // The input must have an even number of hex digits. With an odd count, the last two-byte
        // slice runs past the end and throws. A non-hex pair makes parseInt throw. "ff" parses to
        // 255 and casts to byte -1.
        byte[] hexBytes = hex.getBytes();
        byte[] bytes = new byte[hexBytes.length / 2];
        for (int i = 0; i < hexBytes.length; i += 2) {
            String one = new String(hexBytes, i, 2);
            bytes[i / 2] = (byte) Integer.parseInt(one, 16);
        }
        return bytes;
    }

    private static boolean isNotBlank(String value) {
        return !isEmpty(trimToNull(value));
    }

    private static String encodeInvertedHex(String value) {
        // getBytes uses the default charset, so decodeHexString only gets the same text back if it
        // runs with the same charset.
        byte[] bytes = invertBytes(value.getBytes());
        StringBuilder hex = new StringBuilder(bytes.length << 1);
        for (byte i : bytes) {
            int codePoint = i;
            while (codePoint < 0) {
                codePoint += 256;
            }
            if (codePoint < 16) {
                hex.append(StringDecoder.decodeString(new byte[0], 192));
            }
            hex.append(Integer.toString(codePoint, 16));
        }
        return hex.toString();
    }
}
