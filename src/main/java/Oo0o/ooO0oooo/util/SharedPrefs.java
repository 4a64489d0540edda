/*
 * Both methods use one private preferences file named after the package, so a value put under a
 * key is read back by get when the default has the same type.
 */
package Oo0o.ooO0oooo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values in the app's shared preferences; the type of the value (or of
 * the default) chooses the getter and putter.
 */
public class SharedPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = getPrefs(context);
        // The default's runtime type picks the typed getter, so reading a key stored as a Long
        // with an Integer default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Any other default, such as a String or a Double, falls through to getString in its
        // toString form, and a null default gives null for an absent key.
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types without their own putter are saved as text, so a Double put here reads back as
            // a String.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        editor.apply();
    }
}
