/*
 * Looks up string configuration values for a package from two file-backed sources, a
 * SharedPreferences import and a JSON file, and falls back to a caller default when neither has a
 * value. Callers use the singleton from getInstance, which needs setContext before lookups return
 * anything but the default. getStringFromPackage builds a per-package source list once and caches
 * it. lookupSources then queries that list in order and stops at the first non-empty value. Both
 * sources read files through readBytes and turn them into key/value maps with parseMap.
 */
package com.vivo.ic.dm.netcheck;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    private static final String TAG;
    private Context appContext;
    /**
     * Per-package source lists, created on the first lookup for a package and kept for the life of
     * the singleton, so each package's sources are built only once.
     */
    private Map<String, List<ConfigSource>> sourcesByPackage;

    /**
     * Start value of a lookup; lookupSources turns it into "" when no source answers.
     */
    private static final String UNSET;

    private static ConfigManager instance;

    private static final String DECODED_166;
    private static final String DECODED_129;
    private static final String DECODED_226;
    private static final String DECODED_85;
    private static final String DECODED_233;
    private static final String DECODED_245;
    private static final String DECODED_174;

    static {
        UNSET = null;

        // Each string constant is produced once at class load by a StringDecoder call on a byte
        // array and an index.
        TAG = StringDecoder.decryptString(new byte[]{}, 99);

        DECODED_166 = StringDecoder.decryptString(new byte[]{}, 166);

        DECODED_129 = StringDecoder.decryptString(new byte[]{}, 129);

        DECODED_226 = StringDecoder.decryptString(new byte[]{}, 226);

        DECODED_85 = StringDecoder2.decryptString(new byte[]{}, 85);

        DECODED_233 = StringDecoder2.decryptString(new byte[]{}, 233);
        DECODED_245 = StringDecoder2.decryptString(new byte[]{}, 245);
        DECODED_174 = StringDecoder2.decryptString(new byte[]{}, 174);
    }

    // Accessors used by the inner sources
    public static Context getContext(ConfigManager manager) {
        return manager.appContext;
    }

    /**
     * Creates the singleton lazily; the second null check under the class lock stops two threads
     * that both saw null from creating two managers.
     */
    public static ConfigManager getInstance() {
        if (instance == null)
            synchronized (ConfigManager.class) {
                if (instance == null)
                    instance = new ConfigManager();
            }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static byte[] readFile(ConfigManager manager, File file) {
        return manager.readBytes(file);
    }

    public static Map parseContent(ConfigManager manager, byte[] bytes) throws UnsupportedEncodingException, JSONException {
        return manager.parseMap(bytes);
    }

    private ConfigManager() {

    }

    /**
     * Keeps the application context rather than the one passed in; a null argument is logged and
     * leaves any earlier context in place.
     */
    public void setContext(Context context) {
        if (context == null) {
            Log.e(TAG, StringDecoder.decryptString(new byte[]{}, 137));
            return;
        }
        appContext = context.getApplicationContext();
    }

    /**
     * Passes a package name produced by StringDecoder; getStringFromPackage substitutes the app's
     * own package only when that name is null.
     */
    public String getString(String key, String defaultValue) {
        return getStringFromPackage(key, defaultValue, StringDecoder.decryptString(new byte[]{}, 143));

    }

    /**
     * Synchronized because it lazily builds and mutates the shared source map and the sources'
     * cached state. Returns defaultValue when there is no context, the key is empty, or no source
     * has a non-empty value.
     */
    public synchronized String getStringFromPackage(String key, String defaultValue, String packageName) {
        if (appContext == null) {
            Log.e(TAG, StringDecoder2.decryptString(new byte[]{}, 55));
            return defaultValue;
        }

        if (TextUtils.isEmpty(key)) {
            Log.e(TAG, StringDecoder.decryptString(new byte[]{}, 114));
            return defaultValue;
        }

        if (packageName == null)
            packageName = appContext.getPackageName();

        if (sourcesByPackage == null)
            sourcesByPackage = new HashMap<>();
        Log.d(TAG, StringDecoder.decryptString(new byte[]{}, 109) + sourcesByPackage.size());
        List<ConfigSource> sources = sourcesByPackage.get(packageName);
        if (sources == null) {
            sources = new ArrayList<>();
            // Order matters: the preferences source is asked first, so a key present in both
            // sources takes its value from preferences.
            sources.add(new PrefsFileSource(packageName));                                // SP
            sources.add(new JsonFileSource(packageName));                                  // JSON
            sourcesByPackage.put(packageName, sources);
        }

        String lookedUpValue = lookupSources(key, sources);
        // Any empty result, including the "" that lookupSources returns on a miss, is replaced by
        // the caller's default.
        if (TextUtils.isEmpty(lookedUpValue) || "".equals(lookedUpValue))
            lookedUpValue = defaultValue;
        return lookedUpValue;
    }

    /**
     * Skips sources that report themselves unavailable and stops at the first non-empty value.
     * Calling isAvailable before get also triggers PrefsFileSource's one-time import before it
     * reads preferences.
     */
    private String lookupSources(String key, List<ConfigSource> sources) {
        String result = UNSET;
        for (ConfigSource source : sources) {
            if (!source.isAvailable())
                continue;                                 // 源当前不可用
            result = source.get(key);
            if (!TextUtils.isEmpty(result))
                break;
        }
        return TextUtils.isEmpty(result) ? "" : result;
    }


    public static abstract interface ConfigSource {
        public abstract boolean isAvailable();

        public abstract String get(String key);
    }

    public abstract class BaseSource implements ConfigSource {
        public String packageName;

        public BaseSource(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * Serves values parsed from a per-package JSON file, read at most once per source instance.
     */
    public class JsonFileSource extends BaseSource implements ConfigSource {
        private Map<String, String> entries;

        public JsonFileSource(String packageName) {
            super(packageName);
        }

        private void loadFile() {
            // The map is created before the file is read, so a missing file or a parse error
            // leaves an empty map and no later call retries the read.
            if (entries == null) {
                entries = new HashMap<String, String>();
                File file = new File(StringDecoder2.decryptString(new byte[]{}, 22) + packageName);
                byte[] fileContent = readFile(ConfigManager.this, file);
                if (fileContent == null) {
                    Log.e(getTag(), StringDecoder.decryptString(new byte[]{}, 59));
                    return;
                }
                try {
                    Map<String, String> params = parseContent(ConfigManager.this, fileContent);
                    if (params != null)
                        entries.putAll(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean isAvailable() {
            // Once entries exist the source reports itself available without touching the file
            // system again.
            return (this.entries != null ? true : new File(StringDecoder.decryptString(new byte[]{}, 226) + packageName).exists());
        }

        @Override
        public String get(String key) {
            loadFile();
            // get loads lazily, so a missing key and a failed load both return "".
            String value = entries.get(key);
            return TextUtils.isEmpty(value) ? "" : value;
        }
    }

    /**
     * Imports a checksummed per-package file into SharedPreferences and serves lookups from a
     * preferences snapshot.
     */
    public class PrefsFileSource extends BaseSource implements ConfigSource {
        private Map<String, ?> cache;
        private boolean loaded = false;

        public PrefsFileSource(String packageName) {
            super(packageName);
        }

        /**
         * The loaded flag is set first, so the import runs at most once per instance even when it
         * returns early or throws.
         */
        private void loadOnce() {
            if (loaded) return;
            loaded = true;
            File file = null;
            File dir = new File(StringDecoder2.decryptString(new byte[]{}, 110));
            if (dir.exists()) {
                // Accepts files whose path ends with the package name; only the first match
                // returned by listFiles is used.
                File[] files = dir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File f) {
                        if (f == null) return false;
                        String path = f.getPath();
                        return (!TextUtils.isEmpty(path) && path.endsWith(packageName));
                    }
                });
                if (files != null && files.length > 0)
                    file = files[0];
            }
            if (file == null || !file.exists()) return;        // no config file found

            String fileName = file.getName();
            // For a file named "a1b2c3d4com.example" and package "com.example", the index is 8 and
            // the checksum is "a1b2c3d4". A name with nothing before the package gives index 0,
            // and the file is then ignored.
            int packageIndex = fileName.lastIndexOf(packageName);
            if (packageIndex <= 0) return;
            try {
                SharedPreferences preferences = ConfigManager.getContext(ConfigManager.this).getSharedPreferences(StringDecoder.decryptString(new byte[]{}, 136), Context.MODE_PRIVATE);
                // the part of the file name before the package name is the expected checksum
                String checksum = fileName.substring(0, packageIndex);
                // If the stored checksum for this package already equals the one in the file name,
                // the file has been imported and is not read again.
                if (preferences.getString(StringDecoder2.decryptString(new byte[]{}, 137) + packageName, "").equals(checksum)) {
                    Log.i(getTag(), StringDecoder.decryptString(new byte[]{}, 133));
                    return;
                }
                byte[] fileContent = readFile(ConfigManager.this, file);
                if (fileContent == null) {
                    Log.e(getTag(), StringDecoder2.decryptString(new byte[]{}, 229));
                    return;
                }
                CRC32 crc = new CRC32();
                crc.update(fileContent);
                // The CRC32 of the content is formatted with a decoded pattern and must equal the
                // file-name prefix exactly, or nothing is imported.
                String actualChecksum = String.format(StringDecoder2.decryptString(new byte[]{}, 117), Long.valueOf(crc.getValue()));
                if (!checksum.equals(actualChecksum)) {
                    Log.e(getTag(), StringDecoder2.decryptString(new byte[]{}, 188));
                    return;
                }
                Map<String, String> params = parseContent(ConfigManager.this, fileContent);
                if (params != null && params.size() > 0) {
                    SharedPreferences.Editor editor = preferences.edit();
                    // The checksum is written together with the parsed values and all are
                    // committed as one batch, so a later import sees it only if the values were
                    // also saved.
                    editor.putString(StringDecoder.decryptString(new byte[]{}, 90) + packageName, actualChecksum);
                    for (Map.Entry<String, String> entry : params.entrySet())
                        editor.putString(entry.getKey(), entry.getValue());
                    if (!editor.commit()) {
                        Log.e(getTag(), StringDecoder2.decryptString(new byte[]{}, 12));
                        return;
                    }
                }
            } catch (Exception e) {
                Log.e(getTag(), StringDecoder2.decryptString(new byte[]{}, 105), e);
            }
        }

        @Override
        public boolean isAvailable() {
            loadOnce();
            // The import runs here as a side effect, and the source then reports itself available
            // in every case.
            return true;                                                                // 该源始终可用
        }

        @Override
        public String get(String key) {
            SharedPreferences preferences = ConfigManager.getContext(ConfigManager.this).getSharedPreferences(StringDecoder.decryptString(new byte[]{}, 227), Context.MODE_PRIVATE);
            // The whole preferences file is read into the cache on the first get, and later gets
            // reuse that snapshot.
            if (cache == null)
                cache = preferences.getAll();

            Object value = cache.get(key);
            if (value == null) return "";
            // Values stored as types other than String are treated as absent.
            if (value instanceof String)
                return (String) value;
            else return "";
        }
    }

    /**
     * Decodes the bytes with a charset named by StringDecoder, trims them, and reads an array of
     * objects that each carry a key field and a value field. It returns null when the top-level
     * object lacks the checked field, and JSONException propagates to callers when an item lacks
     * either field.
     */
    private Map<String, String> parseMap(byte[] fileContent) throws UnsupportedEncodingException, JSONException {
        JSONObject jo = new JSONObject(new String(fileContent, StringDecoder.decryptString(new byte[]{}, 88)).trim());
        if (!jo.has(StringDecoder2.decryptString(new byte[]{}, 188)))
            return null;

        JSONArray array = jo.getJSONArray(StringDecoder2.decryptString(new byte[]{}, 178));
        Map<String, String> parsedMap = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String key = item.getString(StringDecoder2.decryptString(new byte[]{}, 48));
            String value = item.getString(StringDecoder.decryptString(new byte[]{}, 57));
            // Items with an empty key or an empty value are dropped, so a lookup never gets an
            // empty value from this map.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
                continue;
            parsedMap.put(key, value);
        }
        return parsedMap;
    }

    /**
     * Reads the whole file in chunks of 1024 bytes and returns null on any exception. Both streams
     * are closed in the finally block whether the read succeeds or fails.
     */
    private byte[] readBytes(File file) {
        FileInputStream fileInput = null;
        ByteArrayOutputStream bos = null;
        try {
            fileInput = new FileInputStream(file);
            byte[] temp = new byte[1024];
            bos = new ByteArrayOutputStream(1024);
            int cnt;
            while ((cnt = fileInput.read(temp)) != -1)
                bos.write(temp, 0, cnt);
            return bos.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, StringDecoder2.decryptString(new byte[]{}, 1), e);
        } finally {
            if (fileInput != null) {
                try {
                    fileInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
