/*
 * Locates a named file inside one of the directories listed in this class's class loader
 * description and reports either its size or a hex digest of its bytes. parseClassPath turns the
 * loader's toString text into path entries, findClassPathFile probes each entry for the file, and
 * getDigest and getFileSize share that lookup. Each public method swallows Throwable and returns a
 * sentinel: an empty string for the digest and -1 for the size.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

/**
 * classPath文件读取
 */
public class ClassPathFileDigest {

    private ClassPathFileDigest() {

    }

    /**
     * Returns the first trimmed, non-empty entry that holds a child with the decoded file name.
     * The search repeats on every call, and any Throwable yields null.
     */
    private static File findClassPathFile() {

        try {
            String[] classPath = parseClassPath();
            if (classPath != null) {
                for (String item : classPath) {
                    if (TextUtils.isEmpty(item)) {
                        continue;
                    }
                    File file = new File(item.trim(), StringDecoder2.decryptString(new byte[]{}, 104));
                    if (file.exists()) {
                        return file;
                    }
                }
            }
        } catch (Throwable t) {
        }
        return null;
    }

    // Splits the class loader's description into its path entries.
    private static String[] parseClassPath() {
        ClassLoader classLoader = ClassPathFileDigest.class.getClassLoader();
        if (classLoader == null) {
            return null;
        }

        // Depends on the loader's toString format. Text from the decoded marker onward has a
        // literal piece removed and regex matches stripped, then is split on a decoded separator.
        // Without the marker the method returns null.
        String clStr = classLoader.toString();
        int prefixIndex = clStr.indexOf(StringDecoder2.decryptString(new byte[]{}, 156));
        if (prefixIndex != -1) {
            String clName = clStr.substring(prefixIndex).replace(StringDecoder2.decryptString(new byte[]{}, 15), "").replaceAll(StringDecoder2.decryptString(new byte[]{}, 209), "");
            String[] paths = clName.split(StringDecoder.decryptString(new byte[]{84}, 120));
            return paths;
        }
        return null;
    }

    public static String getDigest() {
        try {
            File file = findClassPathFile();
            if (file != null) {
                return computeDigest(file);
            }
        } catch (Throwable t) {
        }
        return "";
    }

    public static long getFileSize() {
        try {
            File file = findClassPathFile();
            if (file != null) {
                return file.length();
            }
        } catch (Throwable t) {
        }
        return -1L;
    }

    /**
     * Streams the file through a 20480-byte buffer into a MessageDigest whose algorithm name is
     * decoded at runtime. A missing or non-regular file, an unavailable algorithm or a read error
     * all return an empty string.
     */
    private static String computeDigest(File file) {
        String str = "";
        if ((file == null) || (!file.isFile())) {
            return str;
        }
        int i = 0;
        byte[] buffer = new byte[20480];
        MessageDigest localMessageDigest = null;
        FileInputStream in = null;
        try {
            localMessageDigest = MessageDigest.getInstance(StringDecoder2.decryptString(new byte[]{}, 27));
            in = new FileInputStream(file);
            while ((i = in.read(buffer)) != -1) {
                localMessageDigest.update(buffer, 0, i);
            }
            try {
                in.close();
            } catch (Exception e) {
            }
            return bytesToHex(localMessageDigest.digest());
        } catch (Exception e) {
            str = "";
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                }
            }

            return str;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Formats each byte as unsigned hex, adding a decoded prefix before single-character values,
     * then upper-cases the result. For example, byte -1 masks to 255 and gives "ff", while byte 10
     * gives "a" plus the prefix. Null or empty input returns an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        if ((bytes == null) || (bytes.length <= 0)) {
            return "";
        }
        StringBuffer localStringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() == 1) {
                localStringBuffer.append(StringDecoder2.decryptString(new byte[]{}, 153));
            }
            localStringBuffer.append(str);
        }
        return localStringBuffer.toString().toUpperCase();
    }
}
