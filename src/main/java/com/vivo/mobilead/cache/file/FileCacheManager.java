/*
 * Keeps an in-memory map of cached download files, keyed by a hash of each file name, and mirrors
 * it to an append-only index file in the app cache directory, where each change is written as one
 * line holding status, file name, key, size and time. init must run first: it replays the index
 * into the map, creates the storage directory and prunes. saveToCache then moves a finished
 * temporary file to its final path and records it. prune deletes entries older than maxAge and,
 * while the summed size exceeds maxTotalSize, deletes entries in insertion order. saveToCache and
 * init hold the shared lock while they touch the map and the index.
 */
package com.vivo.mobilead.cache.file;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.ic.dm.GlobalConfigManager;
import com.vivo.mobilead.download.DownloadUtils;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.CacheKeys;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 文件缓存管理类
 *
 */
public class FileCacheManager {
    //lock file from multiIO
    private static final byte[] lock = new byte[0];
    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the only
     * way to reach it.
     */
    private static FileCacheManager instance = new FileCacheManager();
    /**
     * Limit in bytes on the summed sizes of live entries, 3,072,000 by default; setMaxTotalSize
     * replaces it with its argument times 1024.
     */
    private long maxTotalSize = 3072000;
    /**
     * Age limit in milliseconds: 3 days is 3 × 86,400,000 = 259,200,000 ms, and prune deletes
     * entries whose time is older than this.
     */
    private long maxAge = 3 * 24 * 60 * 60 * 1000;
    /**
     * Insertion order matters: prune's size pass walks this map from its first-inserted key, and
     * putting an existing key again does not move that key.
     */
    private final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>();
    /**
     * Running total built by prune's age pass and set back to zero on the paths where prune finds
     * the cache within its limits.
     */
    private long totalSize;

    private FileCacheManager() {
        Collections.synchronizedMap(this.entries);
    }

    public static FileCacheManager getInstance() {
        return instance;
    }

    /**
     * Moves the temporary download to its final path; false if the temporary file is missing, the
     * rename fails, or an exception is thrown.
     */
    private boolean renameFile(Context context, String str) {
        boolean result = false;
        try {
            File file = new File(getTempPath(context, str));
            File file2 = new File(getFilePath(context, str));
            if (file.exists()) {
                result = file.renameTo(file2);
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    /**
     * On a size mismatch the file is removed through DownloadUtils before false is returned, so a
     * failed check leaves no partial file behind.
     */
    public boolean validateFile(Context context, String str, long size) {
        if (DownloadUtils.isFileSizeValid(context, str, size)) {
            return true;
        }
        DownloadUtils.deleteFile(str);
        return false;
    }

    /**
     * Returns false at once for a null context, an empty name or a non-positive size; otherwise
     * the result depends on which of three branches below the key falls into.
     */
    public boolean saveToCache(Context context, String str, long size) {
        boolean result = false;
        if (!(context == null || TextUtils.isEmpty(str) || size <= 0)) {
            String encodeFileName = DownloadUtils.encodeFileName(str);
            String key = CacheKeys.hash(str);
            CacheEntry createEntry = createEntry(encodeFileName, key, size);
            synchronized (lock) {
                // Pruning before the lookup means an expired record for this same key is already
                // gone, so it is handled as a new file.
                prune(context);
                CacheEntry cacheEntry = this.entries.get(key);
                // New key: if the rename fails, nothing is written to the map or the index.
                if (cacheEntry == null) {
                    if (!renameFile(context, str)) {
                        return false;
                    }
                    updateEntry(createEntry, StringDecoder2.decode(new byte[]{}, 230), key, context);
                } else if (!isSameSize(cacheEntry.size, size)) {
                    cacheEntry.status = StringDecoder.decode(new byte[]{}, 0);
                    cacheEntry.time = System.currentTimeMillis();
                    // deleteFile takes the encoded name and resolves it through
                    // DownloadUtils.getTempFilePath.
                    deleteFile(context, encodeFileName);
                    appendEntry(context, cacheEntry);
                    if (!renameFile(context, str)) {
                        return false;
                    }
                    updateEntry(createEntry, StringDecoder.decode(new byte[]{}, 153), key, context);
                } else {
                    updateEntry(createEntry, StringDecoder.decode(new byte[]{}, 204), key, context);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Fixes the allowed concurrent downloads at 10 before loading; setConcurrentDownloads can
     * change it later. Loading, directory creation and pruning then run under the lock in that
     * order.
     */
    public void init(Context context) {
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(10);
        synchronized (lock) {
            loadEntries(context, this.entries);
            createDirectories(context);
            prune(context);
        }
    }

    /**
     * Sets the status, stores the entry under the key and appends its line to the index, so the
     * map and the index change together.
     */
    private void updateEntry(CacheEntry cacheEntry, String str, String str2, Context context) {
        cacheEntry.status = str;
        this.entries.put(str2, cacheEntry);
        appendEntry(context, cacheEntry);
    }

    /**
     * Takes minutes: 30 gives 30 × 60 × 1000 = 1,800,000 ms, and zero or a negative value gives
     * 60,000 ms.
     */
    public void setMaxAge(int i) {
        long age = 60000;
        if (i > 0) {
            age = i * 60 * 1000L;
        }
        this.maxAge = age;
    }

    /**
     * Uses the app cache directory plus the encoded name; below API 24 it uses external storage
     * instead, and it keeps the cache-directory path if that lookup throws. Returns an empty
     * string for a null context or an empty name.
     */
    private String getFilePath(Context context, String str) {
        String str2 = "";
        if (context == null || TextUtils.isEmpty(str)) {
            return str2;
        }
        str2 = context.getCacheDir() + StringDecoder2.decode(new byte[]{}, 218) + DownloadUtils.encodeFileName(str);
        if (Build.VERSION.SDK_INT < 24) {
            try {
                str2 = Environment.getExternalStorageDirectory().getPath() + StringDecoder2.decode(new byte[]{}, 69)
                        + StringDecoder2.decode(new byte[]{}, 199) + DownloadUtils.encodeFileName(str);
            } catch (Exception e) {
            }
        }
        return str2;
    }

    /**
     * Runs two passes: the first deletes expired entries and sums the sizes of the others, and the
     * second, only when that sum exceeds the limit, deletes entries from the oldest insertion
     * onward.
     */
    private void prune(Context context) {
        if (this.entries != null && this.entries.size() != 0) {
            Iterator<String> keys = this.entries.keySet().iterator();
            while (keys.hasNext()) {
                String str = keys.next();
                CacheEntry cacheEntry = this.entries.get(str);
                if (cacheEntry != null) {
                    // An expired entry leaves the map only if its file is deleted; otherwise it
                    // stays and is not added to the total.
                    if (System.currentTimeMillis() - cacheEntry.time > this.maxAge) {
                        if (deleteFile(context, cacheEntry.fileName)) {
                            cacheEntry.status = StringDecoder.decode(new byte[]{}, 188);
                            cacheEntry.time = System.currentTimeMillis();
                            appendEntry(context, cacheEntry);
                            // Removing through the iterator keeps the key-set iteration valid
                            // while the map shrinks.
                            keys.remove();
                        }
                    } else {
                        this.totalSize += cacheEntry.size;
                    }
                }
            }
            int size = this.entries.size();
            // Example with the default 3,072,000 limit: entries of 2,000,000 and 1,500,000 sum to
            // 3,500,000, so the first is deleted, leaving 1,500,000, and the pass stops.
            if (this.totalSize <= this.maxTotalSize || size <= 1) {
                this.totalSize = 0;
                return;
            }
            Iterator<Map.Entry<String, CacheEntry>> iterator = this.entries.entrySet().iterator();
            while (iterator.hasNext()) {
                CacheEntry cacheEntry2 = iterator.next().getValue();
                // An entry whose file cannot be deleted is skipped and stays in the map.
                if (cacheEntry2 != null && deleteFile(context, cacheEntry2.fileName)) {
                    iterator.remove();
                    size--;
                    cacheEntry2.time = System.currentTimeMillis();
                    cacheEntry2.status = StringDecoder.decode(new byte[]{}, 186);
                    appendEntry(context, cacheEntry2);
                    this.totalSize -= cacheEntry2.size;
                    if (this.totalSize <= this.maxTotalSize || size == 1) {
                        this.totalSize = 0;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Matches by hashed key and by size within the tolerance, then asks DownloadUtils whether the
     * download itself is complete; it reads the map without taking the lock.
     */
    public boolean isCached(Context context, String str, long size) {
        CacheEntry cacheEntry = this.entries.get(CacheKeys.hash(str));
        if (cacheEntry == null || !isSameSize(cacheEntry.size, size)) {
            return false;
        }
        return DownloadUtils.isDownloadComplete(context, str, size);
    }

    /**
     * Returns false if the file is missing or could not be deleted; exceptions are swallowed.
     */
    private boolean deleteFile(Context context, String str) {
        File file = new File(DownloadUtils.getTempFilePath(context, str));
        boolean result = false;
        try {
            result = file.delete();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True when the index file already exists or was just created.
     */
    private boolean createIndexFile(Context context) {
        if (context == null) {
            return false;
        }
        File file = new File(getIndexPath(context));
        if (file.exists()) {
            return true;
        }
        boolean result;
        try {
            result = file.createNewFile();
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Takes kilobytes: 3000 gives 3,072,000 bytes, the default. A negative value gives 1024 bytes,
     * and zero makes prune delete entries until one is left.
     */
    public void setMaxTotalSize(int i) {
        long size = 1024;
        if (i >= 0) {
            size = ((long) i) * 1024;
        }
        this.maxTotalSize = size;
    }

    /**
     * Status is left unset here; updateEntry fills it in before the entry is stored.
     */
    private CacheEntry createEntry(String str, String str2, long size) {
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.fileName = str;
        cacheEntry.key = str2;
        cacheEntry.size = size;
        cacheEntry.time = System.currentTimeMillis();
        return cacheEntry;
    }

    /**
     * mkdirs also returns false when the directory already exists, and init ignores the result.
     */
    private boolean createDirectories(Context context) {
        boolean result = false;
        if (context == null) {
            return false;
        }
        String str = context.getCacheDir() + StringDecoder.decode(new byte[]{}, 120);
        if (Build.VERSION.SDK_INT < 24) {
            str = "";
            try {
                str = Environment.getExternalStorageDirectory().getPath() + StringDecoder2.decode(new byte[]{}, 65)
                        + StringDecoder.decode(new byte[]{}, 222);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(str)) {
            try {
                result = new File(str).mkdirs();
            } catch (Exception e2) {
            }
        }
        return result;
    }

    /**
     * Clamps to the range 1 to 50, e.g. 0 becomes 1 and 80 becomes 50.
     */
    public void setConcurrentDownloads(int i) {
        if (i < 1) {
            i = 1;
        } else if (i > 50) {
            i = 50;
        }
        GlobalConfigManager.getInstance().setConcurrentDownloadsAllowed(i);
    }

    /**
     * Always under the app cache directory, with no API-level switch, unlike the final path.
     */
    private String getTempPath(Context context, String str) {
        return (context == null || TextUtils.isEmpty(str)) ? "" : context.getCacheDir() + StringDecoder2.decode(new byte[]{}, 166) + DownloadUtils.encodeFileName(str);
    }

    /**
     * The index stays in the app cache directory at every API level.
     */
    private String getIndexPath(@NonNull Context context) {
        return context.getCacheDir() + StringDecoder2.decode(new byte[]{}, 69) + StringDecoder2.decode(new byte[]{}, 77);
    }

    /**
     * Fields are joined in the order status, file name, key, size, time, which is the order
     * parseEntry reads back as indices 0 to 4. The file is opened in append mode, and write errors
     * are ignored.
     */
    private void appendEntry(Context context, CacheEntry cacheEntry) {
        if (context != null && cacheEntry != null) {
            File file = new File(getIndexPath(context));
            if (createIndexFile(context)) {
                String str = cacheEntry.status + StringDecoder.decode(new byte[]{}, 116) + cacheEntry.fileName
                        + StringDecoder.decode(new byte[]{}, 201) + cacheEntry.key + StringDecoder.decode(new byte[]{}, 86)
                        + cacheEntry.size + StringDecoder2.decode(new byte[]{}, 253) + cacheEntry.time;
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file, true);
                    fileWriter.write(str + StringDecoder2.decode(new byte[]{}, 63));
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e2) {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Exception e3) {
                        }
                    }
                } catch (Throwable th) {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Exception e4) {
                        }
                    }
                    throw th;
                }
            }
        }
    }

    /**
     * Replays the index from top to bottom, so a later line for a key replaces an earlier one, and
     * two status values remove the key instead. A missing index is created empty and nothing is
     * loaded.
     */
    private void loadEntries(Context context, LinkedHashMap<String, CacheEntry> linkedHashMap) {
        if (context != null && linkedHashMap != null) {
            File file = new File(getIndexPath(context));
            if (!file.exists()) {
                createIndexFile(context);
                return;
            }
            FileReader fileReader = null;
            try {
                fileReader = new FileReader(file);
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                // Counts the lines read, which decides whether the index is rewritten.
                int i = 0;
                while (true) {
                    String readLine = bufferedReader.readLine();
                    // readLine returns null at end of file, which isEmpty treats as empty, so a
                    // blank line in the middle also ends the replay.
                    if (TextUtils.isEmpty(readLine)) {
                        // a long index is rewritten from the entries kept in memory
                        if (i > 500 && linkedHashMap.size() > 0 && file.delete() && createIndexFile(context)) {
                            for (String str : linkedHashMap.keySet()) {
                                CacheEntry cacheEntry = linkedHashMap.get(str);
                                if (cacheEntry != null) {
                                    cacheEntry.status = StringDecoder.decode(new byte[]{}, 24);
                                    appendEntry(context, cacheEntry);
                                }
                            }
                        }
                        break;
                    }
                    i++;
                    CacheEntry cacheEntry = parseEntry(readLine);
                    // Lines missing any field, or with a non-positive size or time, are skipped.
                    if (isEntryValid(cacheEntry)) {
                        if (StringDecoder.decode(new byte[]{}, 51).equals(cacheEntry.status)
                                || StringDecoder2.decode(new byte[]{}, 224).equals(cacheEntry.status)) {
                            linkedHashMap.remove(cacheEntry.key);
                        } else {
                            linkedHashMap.put(cacheEntry.key, cacheEntry);
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }
    }

    /**
     * An entry counts only when all five fields are present and both size and time are positive.
     */
    private boolean isEntryValid(CacheEntry cacheEntry) {
        boolean result = true;
        if (cacheEntry == null) {
            return false;
        }
        if (TextUtils.isEmpty(cacheEntry.status) || TextUtils.isEmpty(cacheEntry.fileName) || TextUtils.isEmpty(cacheEntry.key) || cacheEntry.size <= 0 || cacheEntry.time <= 0) {
            result = false;
        }
        return result;
    }

    /**
     * Missing or empty fields keep their defaults, a non-numeric size or time stays 0 so
     * isEntryValid rejects the line, and fields past the fifth are ignored.
     */
    private CacheEntry parseEntry(String str) {
        CacheEntry cacheEntry = null;
        String[] split = str.split(StringDecoder2.decode(new byte[]{}, 164));
        if (split != null) {
            CacheEntry cacheEntry2 = new CacheEntry();
            for (int i = 0; i < split.length; i++) {
                String str2 = split[i];
                if (!TextUtils.isEmpty(str2)) {
                    switch (i) {
                        case 0:
                            cacheEntry2.status = str2;
                            break;
                        case 1:
                            cacheEntry2.fileName = str2;
                            break;
                        case 2:
                            cacheEntry2.key = str2;
                            break;
                        case 3:
                            try {
                                cacheEntry2.size = Long.parseLong(str2);
                                break;
                            } catch (Exception e) {
                                break;
                            }
                        case 4:
                            try {
                                cacheEntry2.time = Long.parseLong(str2);
                                break;
                            } catch (Exception e2) {
                                break;
                            }
                        default:
                            break;
                    }
                }
            }
            cacheEntry = cacheEntry2;
        }
        return cacheEntry;
    }

    // sizes less than 10 bytes apart count as the same file
    private boolean isSameSize(long size, long expected) {
        // Example: stored 1000 against expected 1009 passes (999 < 1000 < 1019), while 1010 fails
        // because 1000 is not above 1000.
        return size > expected - 10 && size < expected + 10;
    }

}
