/*
 * Works out which vendor ROM the device runs and its version by matching the lowercased Build
 * brand and manufacturer against an ordered series of marker lists. The first list with a match
 * gives the ROM name (its first entry) and a property key that getSystemProperty resolves into the
 * version. getSystemProperty tries several lookup routes in a fixed order, keeps the first
 * non-empty answer, and otherwise falls back to Build.DISPLAY and then a default string. The
 * result is kept in a static cache, so the detection runs only once per process, and
 * isSecondaryRom reads that cache.
 */
package app.binder;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * Detect android rom category
 */
public final class RomDetector {
    /**
     * Each array is matched as a substring of the brand or manufacturer, and its first entry
     * becomes romName on a match. The arrays are checked in declaration order, so a device
     * matching two lists gets the earlier one. An empty array never matches, so its branch in
     * getRomInfo is always skipped.
     */
    public static final String[] primaryMarkers = {};
    public static final String[] secondaryMarkers = {StringDecoder.decryptString(new byte[]{}, 23)};
    public static final String[] tertiaryMarkers = {};
    public static final String[] quaternaryMarkers = {};
    public static final String[] quinaryMarkers = {};
    public static final String[] senaryMarkers = {StringDecoder.decryptString(new byte[]{}, 194), StringDecoder.decryptString(new byte[]{}, 198)};
    public static final String[] septenaryMarkers = {StringDecoder.decryptString(new byte[]{}, 200)};
    public static final String[] octonaryMarkers = {};
    public static final String[] nonaryMarkers = {};
    public static final String[] denaryMarkers = {};
    public static final String[] undenaryMarkers = {StringDecoder.decryptString(new byte[]{}, 88), StringDecoder.decryptString(new byte[]{}, 139)};
    public static final String[] duodenaryMarkers = {};
    public static final String[] tredenaryMarkers = {};
    public static final String[] quattuordenaryMarkers = {};
    public static final String[] quindenaryMarkers = {};
    public static final String[] sexdenaryMarkers = {};
    public static final String[] septendenaryMarkers = {};
    public static final String[] octodenaryMarkers = {};
    public static final String[] novendenaryMarkers = {};
    public static final String[] vigenaryMarkers = {};
    /**
     * Set by the first getRomInfo call and returned unchanged by every later call; it is never
     * reset.
     */
    public static RomInfo cachedInfo;
    /**
     * Lazily resolved reflective handle, guarded by the class lock in getSystemProperty; it stays
     * null if the lookup fails, and the lookup is then retried on the next call.
     */
    public static Method getPropMethod;

    public static class RomInfo {
        public String romName;
        public String romVersion;

        @Override
        public String toString() {
            // Concatenates both fields between fixed decoded pieces; a null field prints as
            // "null".
            return StringDecoder2.decode(new byte[]{}, 114) + this.romName + StringDecoder.decryptString(new byte[]{}, 130) + this.romVersion + StringDecoder2.decode(new byte[]{}, 64);
        }
    }

    /**
     * Returns the same RomInfo instance on every call after the first, with fields filled by the
     * first matching marker branch or by the manufacturer fallback.
     */
    public static RomInfo getRomInfo() {
        String str;
        String str2;
        RomInfo romInfo = cachedInfo;
        if (romInfo != null) {
            return romInfo;
        }
        // The cache is assigned before its fields are filled, so each branch below writes straight
        // into the cached object before returning it.
        cachedInfo = new RomInfo();
        try {
            // Both values are lowercased, so the markers must be lowercase to match; an empty
            // brand, or an exception while reading it, is replaced by a decoded default so that
            // containsAny never gets null.
            str = !TextUtils.isEmpty(Build.BRAND) ? Build.BRAND.toLowerCase() : StringDecoder.decryptString(new byte[]{}, 244);
        } catch (Throwable unused) {
            str = StringDecoder.decryptString(new byte[]{}, 244);
        }
        try {
            str2 = !TextUtils.isEmpty(Build.MANUFACTURER) ? Build.MANUFACTURER.toLowerCase() : StringDecoder2.decode(new byte[]{}, 128);
        } catch (Throwable unused2) {
            str2 = StringDecoder2.decode(new byte[]{}, 128);
        }
        String[] strArr = primaryMarkers;
        if (containsAny(str, str2, strArr)) {
            cachedInfo.romName = strArr[0];
            String systemProperty = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 43));
            // String.split takes a regular expression. If the separator occurs, the second piece
            // is the version, so a value that splits into ["x", "y"] gives "y". If it does not
            // occur, split returns a single element and the whole value is kept.
            String[] split = systemProperty.split(StringDecoder2.decode(new byte[]{}, 175));
            if (split.length > 1) {
                cachedInfo.romVersion = split[1];
            } else {
                cachedInfo.romVersion = systemProperty;
            }
            return cachedInfo;
        }
        String[] strArr2 = secondaryMarkers;
        if (containsAny(str, str2, strArr2)) {
            cachedInfo.romName = strArr2[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder2.decode(new byte[]{}, 35));
            return cachedInfo;
        }
        String[] strArr3 = tertiaryMarkers;
        if (containsAny(str, str2, strArr3)) {
            cachedInfo.romName = strArr3[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 119));
            return cachedInfo;
        }
        String[] strArr4 = quaternaryMarkers;
        if (containsAny(str, str2, strArr4)) {
            cachedInfo.romName = strArr4[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 0));
            return cachedInfo;
        }
        String[] strArr5 = quinaryMarkers;
        if (containsAny(str, str2, strArr5)) {
            cachedInfo.romName = strArr5[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 198));
            return cachedInfo;
        }
        String[] strArr6 = senaryMarkers;
        if (containsAny(str, str2, strArr6)) {
            cachedInfo.romName = strArr6[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder2.decode(new byte[]{}, 104));
            return cachedInfo;
        }
        String[] strArr7 = septenaryMarkers;
        if (containsAny(str, str2, strArr7)) {
            cachedInfo.romName = strArr7[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 180));
            return cachedInfo;
        }
        String[] strArr8 = octonaryMarkers;
        if (containsAny(str, str2, strArr8)) {
            cachedInfo.romName = strArr8[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder2.decode(new byte[]{}, 163));
            return cachedInfo;
        }
        String[] strArr9 = nonaryMarkers;
        if (containsAny(str, str2, strArr9)) {
            cachedInfo.romName = strArr9[0];
            cachedInfo.romVersion = getSystemProperty(StringDecoder.decryptString(new byte[]{}, 63));
            return cachedInfo;
        }
        String[] strArr10 = denaryMarkers;
        if (containsAny(str, str2, strArr10)) {
            cachedInfo.romName = strArr10[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr11 = undenaryMarkers;
        if (containsAny(str, str2, strArr11)) {
            cachedInfo.romName = strArr11[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr12 = duodenaryMarkers;
        if (containsAny(str, str2, strArr12)) {
            cachedInfo.romName = strArr12[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr13 = tredenaryMarkers;
        if (containsAny(str, str2, strArr13)) {
            cachedInfo.romName = strArr13[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr14 = quattuordenaryMarkers;
        if (containsAny(str, str2, strArr14)) {
            cachedInfo.romName = strArr14[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr15 = quindenaryMarkers;
        if (containsAny(str, str2, strArr15)) {
            cachedInfo.romName = strArr15[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr16 = sexdenaryMarkers;
        if (containsAny(str, str2, strArr16)) {
            cachedInfo.romName = strArr16[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr17 = septendenaryMarkers;
        if (containsAny(str, str2, strArr17)) {
            cachedInfo.romName = strArr17[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr18 = octodenaryMarkers;
        if (containsAny(str, str2, strArr18)) {
            cachedInfo.romName = strArr18[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr19 = novendenaryMarkers;
        if (containsAny(str, str2, strArr19)) {
            cachedInfo.romName = strArr19[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        String[] strArr20 = vigenaryMarkers;
        if (containsAny(str, str2, strArr20)) {
            cachedInfo.romName = strArr20[0];
            cachedInfo.romVersion = getSystemProperty("");
            return cachedInfo;
        }
        // No marker list matched, so the lowercased manufacturer itself becomes the ROM name.
        RomInfo romInfo2 = cachedInfo;
        romInfo2.romName = str2;
        romInfo2.romVersion = getSystemProperty("");
        return cachedInfo;
    }

    /**
     * Compares against the first secondary marker, which is the name getRomInfo stores when that
     * list matches; calling this triggers detection if it has not run yet.
     */
    public static boolean isSecondaryRom() {
        return secondaryMarkers[0].equals(getRomInfo().romName);
    }

    /**
     * Reads a system property: first through a hidden Build method, then through a
     * command, then from a properties file under the system root, then (below API 28)
     * through a reflective class lookup. Falls back to the display build id.
     */
    public static String getSystemProperty(String str) {
        // An empty key skips every lookup route, including the Build.DISPLAY fallback and the
        // final default.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String str2 = "";
        // The lock only protects the one-time method lookup; the invocation and the other routes
        // run outside it.
        synchronized (RomDetector.class) {
            if (getPropMethod == null) {
                String methodName = StringDecoder2.decode(new byte[]{}, 143);
                Method method;
                try {
                    method = Build.class.getDeclaredMethod(methodName, String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                    method = null;
                }
                if (method != null) {
                    // setAccessible is needed because the method is looked up with
                    // getDeclaredMethod and may not be public; it is invoked statically with a
                    // null receiver.
                    method.setAccessible(true);
                    getPropMethod = method;
                }
            }
        }
        Method propMethod = getPropMethod;
        if (propMethod != null) {
            try {
                str2 = (String) propMethod.invoke(null, str);
                // An empty result, or any exception, falls through to the command route instead of
                // returning.
                if (!TextUtils.isEmpty(str2)) {
                    return str2;
                }
            } catch (Exception unused) {
            }
        }
        BufferedReader bufferedReader = null;
        try {
            // Runs a decoded command prefix with the key appended and reads only the first line of
            // its standard output; no output gives null, which becomes empty.
            Process process = Runtime.getRuntime().exec(StringDecoder.decryptString(new byte[]{}, 136) + str);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            str2 = bufferedReader.readLine();
            if (str2 == null) {
                str2 = "";
            }
        } catch (IOException unused2) {
            str2 = "";
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused3) {
                }
            }
        }
        // The file and class routes are tried only when the command gave nothing.
        if (TextUtils.isEmpty(str2)) {
            str2 = "";
            try {
                Properties properties = new Properties();
                // Loads a properties file found under the system root directory and looks up the
                // key with an empty default; any failure, such as a missing file, leaves the value
                // empty.
                properties.load(new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder2.decode(new byte[]{}, 137))));
                str2 = properties.getProperty(str, "");
            } catch (Exception unused4) {
            }
            // The reflective class route is attempted only on SDK levels below 28 and only if the
            // file lookup also came back empty.
            if (TextUtils.isEmpty(str2) && Build.VERSION.SDK_INT < 28) {
                Class<?> cls = null;
                try {
                    cls = Class.forName(StringDecoder.decryptString(new byte[]{}, 25));
                } catch (Exception unused5) {
                    str2 = "";
                }
                if (cls != null) {
                    String getterName = StringDecoder2.decode(new byte[]{}, 4);
                    try {
                        // Calls a static two-argument getter with the key and an empty default;
                        // the class object passed as receiver is ignored for a static method.
                        str2 = (String) cls.getMethod(getterName, String.class, String.class).invoke(cls, str, "");
                    } catch (Exception unused6) {
                        str2 = "";
                    }
                }
            }
        }
        // An empty value, or one equal to a decoded marker value, is replaced by the lowercased
        // Build.DISPLAY when that is non-empty.
        if (TextUtils.isEmpty(str2) || str2.equals(StringDecoder.decryptString(new byte[]{}, 151))) {
            try {
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    str2 = display.toLowerCase();
                }
            } catch (Throwable unused7) {
            }
        }
        // If every route, including Build.DISPLAY, left nothing, a decoded default is returned
        // instead, so a non-empty key never yields an empty string here.
        return TextUtils.isEmpty(str2) ? StringDecoder.decryptString(new byte[]{}, 36) : str2;
    }

    /**
     * Returns true on the first marker contained in either string, and false when markers is
     * empty. Both strings must be non-null; getRomInfo guarantees this through its defaults.
     */
    public static boolean containsAny(String brand, String manufacturer, String... markers) {
        for (String marker : markers) {
            if (brand.contains(marker) || manufacturer.contains(marker)) {
                return true;
            }
        }
        return false;
    }
}
