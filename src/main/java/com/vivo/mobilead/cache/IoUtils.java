/*
 * Shared I/O helpers: the charset that LineReader insists on, emptying a directory tree, closing
 * without checked exceptions, and reading a whole file into a String.
 */
package com.vivo.mobilead.cache;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class IoUtils {

    /**
     * This is the only charset LineReader's constructor accepts, and readToString decodes with it.
     */
    public static final Charset defaultCharset = Charset.forName(StringDecoder2.decryptString(new byte[]{}, 128));

    static {
        // The result is discarded; Charset.forName throws for an unsupported name, which would
        // make class initialization fail.
        Charset.forName(StringDecoder.decryptString(new byte[]{}, 99));
    }

    /**
     * Empties the directory but keeps it. Throws if listFiles returns null (not a directory, or an
     * I/O error) or at the first file that cannot be deleted, leaving the files after it in place.
     */
    public static void deleteContents(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException(StringDecoder.decryptString(new byte[]{}, 190) + directory);
        }

        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException(StringDecoder.decryptString(new byte[]{}, 53) + file);
            }
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    /**
     * Runtime exceptions from close are rethrown; only checked exceptions are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the whole file into memory in 8 KiB chunks before decoding it, so memory grows with
     * the file size.
     */
    public static String readToString(File file) throws IOException {
        java.io.FileInputStream in = new java.io.FileInputStream(file);
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), defaultCharset);
        } finally {
            closeQuietly(in);
        }
    }
}
