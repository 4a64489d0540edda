/*
 * Utility statics for hashing and small string checks. computeFileDigest streams a file through a
 * MessageDigest, and computeDigest hashes a byte array in one call. Both pass the digest bytes to
 * toHex to get an uppercase hex string, and both log through SecLog and return an empty string on
 * failure. getClassLoaderPaths separately parses the text form of this class's loader into pieces,
 * and two null-or-empty checks cover byte arrays and strings.
 */
package com.vivo.secboxsdk.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * 获取classloader路径
     */
    public static String[] getClassLoaderPaths() {
        ClassLoader classLoader = HashUtils.class.getClassLoader();
        if (classLoader == null) {
            return null;
        }
        // The loader's text form is cut from a decoded marker onward, stripped of a decoded
        // literal and of all matches of a decoded regex, then split on a decoded delimiter; null
        // means there is no loader or no marker.
        String classLoaderInfo = classLoader.toString();
        int startIndex = classLoaderInfo.indexOf(StringDecoder2.decode(new byte[]{}, 98));
        if (startIndex != -1) {
            String key = classLoaderInfo.substring(startIndex);
            key = key.replace(StringDecoder.decode(new byte[]{}, 239), "");
            String patternStr = StringDecoder2.decode(new byte[]{}, 138);
            key = key.replaceAll(patternStr, "");
            return key.split(StringDecoder2.decode(new byte[]{}, 50));
        } else {
            return null;
        }
    }

    public static boolean isNullOrEmpty(byte[] md5Value) {
        return md5Value == null || md5Value.length == 0;
    }

    private static String toHex(byte[] input) {
        StringBuffer buff = new StringBuffer();
        for (int i = 0; i < input.length; i++) {
            // Masking with 255 maps a signed byte to 0..255: byte -1 gives "ff", and byte 10 gives
            // "a", which is one character long and so gets a decoded string added before it.
            String str = Integer.toHexString(255 & input[i]);
            if (str.length() == 1) {
                buff.append(StringDecoder2.decode(new byte[]{}, 56));
            }
            buff.append(str);
        }
        return buff.toString().toUpperCase();
    }

    public static String computeFileDigest(File file) {
        // A directory or a missing path returns an empty string without opening a stream.
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[20480];
        int len;
        boolean failed = false;
        try {
            try {
                digest = MessageDigest.getInstance(StringDecoder2.decode(new byte[]{}, 166));
                in = new FileInputStream(file);
                // Reads up to 20480 bytes at a time and hashes only len bytes, so a short last
                // chunk adds nothing stale from the buffer.
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } catch (Exception e) {
                SecLog.logErrorWithCause(StringDecoder.decode(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 68) + e.getMessage(), e);
                failed = true;
            }
        } catch (Throwable t) {
            // 非Exception的异常：关闭流后继续抛出
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    SecLog.logErrorWithCause(StringDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 176) + e.getMessage(), e);
                }
            }
            throw t;
        }
        // After an Exception the stream is closed and an empty string returned, so the digest is
        // never finalized.
        if (failed) {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    SecLog.logErrorWithCause(StringDecoder.decode(new byte[]{}, 204), StringDecoder2.decode(new byte[]{}, 10) + e.getMessage(), e);
                }
            }
            return "";
        }
        // in is non-null here because the read loop finished; a failed close is only logged and
        // the hash is still returned.
        try {
            in.close();
        } catch (IOException e) {
            SecLog.logErrorWithCause(StringDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 63) + e.getMessage(), e);
        }
        return toHex(digest.digest());
    }

    public static String computeDigest(byte[] input) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 138));
            digest.update(input);
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            SecLog.logErrorWithCause(StringDecoder.decode(new byte[]{}, 177), StringDecoder2.decode(new byte[]{}, 134) + e.getMessage(), e);
        } catch (Exception e) {
            SecLog.logErrorWithCause(StringDecoder2.decode(new byte[]{}, 223), StringDecoder.decode(new byte[]{}, 116) + e.getMessage(), e);
        }
        return "";
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }
}
