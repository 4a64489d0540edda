// Stand-in for the anti-fraud SDK's payload helper (com.vivo.mobilead.antifraud.codec.PayloadEncoder): Base64
// encoding of payloads, a permission check, file reading, closing quietly and an object's fields as JSON.
package com.vivo.mobilead.antifraud.codec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.vivo.mobilead.antifraud.context.AppContextHolder;

import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

public final class PayloadEncoder {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encode(byte[] data) throws IOException {
        if (data == null) {
            throw new IOException("no data");
        }
        return Base64.encodeToString(data, FLAGS);
    }

    public static String encode(String text) {
        return text == null ? "" : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    /** Whether the app holds the permission. */
    public static boolean isPresent(String permission) {
        Context context = AppContextHolder.context;
        return context != null && permission != null && !permission.isEmpty()
                && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /** The object's instance fields, by name. */
    public static JSONObject toJson(Object object) {
        JSONObject json = new JSONObject();
        if (object == null) {
            return json;
        }
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                json.put(field.getName(), field.get(object));
            } catch (Exception ignored) {
            }
        }
        return json;
    }
}
