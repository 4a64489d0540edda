/*
 * Static helpers that configure the download manager and keep its records and cached files in
 * step. initDownload sets up the notification helper and the DownloadManager singleton, pauses
 * every stored download and prunes old ones; the query, cancel and status helpers all go through
 * that same singleton. Local file names come from encodeFileName, and getDownloadId matches that
 * same encoded form against each record's hint, so the two must keep encoding alike. Size checks
 * compare whole kilobytes against srcLength within an exclusive ±10 window, and mapDownloadStatus
 * turns manager status codes into small integer states.
 */
package com.vivo.mobilead.download;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.ic.BaseLib;
import com.vivo.ic.dm.DownloadConfig;
import com.vivo.ic.dm.DownloadInfo;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache.file.FileCacheManager;
import com.vivo.mobilead.manager.AdSdkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadUtils {

    /**
     * Runs every step inside one try, so a failure at any step silently skips the steps after it;
     * e.g. if DownloadManager.init throws, pauseAllDownloads, the expiry sweep and
     * FileCacheManager.init are all skipped.
     */
    public static void initDownload(Context context) {
        try {
            BaseLib.init(context, StringDecoder2.decode(new byte[]{}, 54));
            NotificationHelper.getInstance().init(context);
            String fileCacheDir = context.getCacheDir() + StringDecoder.decode(new byte[]{}, 120);
            // Downloads go under the cache dir plus a decoded suffix; one runs at a time, none
            // start on their own, progress is reported with a 500 ms gap, and data reports go to
            // DownloadReporter.
            DownloadConfig downloadConfig = new DownloadConfig.Builder(fileCacheDir)
                    .setAllowDownloadInMobile(true)
                    .setAutoStartDownload(false)
                    .setConcurrentNum(1)
                    .setDetect(true)
                    .setDownloadProgressGapMs(500)
                    .setCoreSize(3)
                    .setDataReportListener(DownloadReporter.INSTANCE)
                    .build();
            DownloadManager.getInstance().init(downloadConfig);
            // Pauses every stored record before the expiry sweep, which then uses the SDK context
            // rather than the one passed in.
            pauseAllDownloads();
            deleteExpiredDownloads(AdSdkManager.getInstance().getContext());
            FileCacheManager.getInstance().init(context);
        } catch (Exception e) {
        }
    }

    /**
     * Returns an empty string for a null context or empty url; otherwise the path ends with
     * encodeFileName(url), so a given url maps to the same file name on each call.
     */
    public static String getDownloadFilePath(Context sContext, String url) {
        if (sContext == null || TextUtils.isEmpty(url)) {
            return "";
        }

        String path = sContext.getCacheDir() + StringDecoder.decode(
                new byte[]{}, 100) + encodeFileName(url);
        // Below Android 7.0 (API 24) the path moves to external storage; if that lookup throws,
        // the cache-dir path built above is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                String externalName = Environment.getExternalStorageDirectory().getPath();
                path = externalName + StringDecoder2.decode(
                        new byte[]{}, 113) + StringDecoder2.decode(new byte[]{}, 80) + encodeFileName(url);
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * Works like getDownloadFilePath, but appends url as given, without encoding.
     */
    public static String getTempFilePath(Context sContext, String url) {
        if (sContext == null || TextUtils.isEmpty(url)) {
            return "";
        }

        String path = sContext.getCacheDir() + StringDecoder.decode(
                new byte[]{}, 170) + url;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                String externalName = Environment.getExternalStorageDirectory().getPath();
                path = externalName + StringDecoder.decode(new byte[]{}, 138) + StringDecoder2.decode(
                        new byte[]{}, 111) + url;
            } catch (Exception e) {
            }
        }
        return path;
    }

    /**
     * file.length()/1024 truncates to whole KB and both bounds are exclusive: with srcLength 2048,
     * sizes 2039 to 2057 KB pass while 2038 and 2058 fail. A missing file gives false.
     */
    public static boolean isFileSizeValid(Context sContext, String filePath, long srcLength) {
        if (sContext == null || TextUtils.isEmpty(filePath)) {
            return false;
        }

        boolean sameFileSize = false;
        File file = new File(filePath);
        if (file.exists()) {
            long localFileLength = (file.length() / 1024);
            long expectSizeMin = srcLength - 10;
            long expectSizeMax = srcLength + 10;
            if (localFileLength > expectSizeMin && localFileLength < expectSizeMax) {
                sameFileSize = true;
            }
        }
        return sameFileSize;
    }

    /**
     * The result of delete() and any exception are both discarded, so callers cannot tell whether
     * the file was removed.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Selects records by a decoded selection bound to tag, then cancels each one and removes both
     * its file and the same name with a decoded suffix appended.
     */
    public static void cancelDownloadsByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        try {
            List<DownloadInfo> infos =
                    DownloadManager.getInstance().queryDownloads(StringDecoder.decode(
                            new byte[]{}, 153), new String[]{tag}, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    DownloadManager.getInstance().cancel(info.getId());
                    deleteFile(info.getFileName() + StringDecoder.decode(new byte[]{}, 54));
                    deleteFile(info.getFileName());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses the same KB window as isFileSizeValid, on the path getDownloadFilePath builds from
     * downloadPackage; File.length() gives 0 for a missing file, and exists() then makes the
     * result false.
     */
    public static boolean isDownloadComplete(Context sContext, String downloadPackage, long srcLength) {
        if (sContext == null || TextUtils.isEmpty(downloadPackage)) {
            return false;
        }

        String localPath = getDownloadFilePath(sContext, downloadPackage);
        File file = new File(localPath);
        long localFileLength = (file.length() / 1024);
        long expectSizeMin = srcLength - 10;
        long expectSizeMax = srcLength + 10;
        return file.exists() && localFileLength > expectSizeMin && localFileLength < expectSizeMax;
    }

    /**
     * Returns -1 for an empty tag, when nothing matches, or on any exception. The query passes tag
     * with no selection; packageName is matched here against each record's hint, either as
     * encodeFileName(packageName) or that plus a decoded suffix, and the first match's id wins.
     */
    public static long getDownloadId(String tag, String packageName) {
        if (TextUtils.isEmpty(tag)) {
            return -1;
        }
        try {
            List<DownloadInfo> infos =
                    DownloadManager.getInstance().queryDownloads(null, new String[]{tag}, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    if (encodeFileName(packageName).equals(info.getHint())
                            || (encodeFileName(packageName) + StringDecoder.decode(new byte[]{}, 97)).equals(
                            info.getHint())) {
                        return info.getId();
                    }
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Reads the first column of the first row returned for fileName; it returns 1, the same value
     * mapDownloadStatus gives unrecognised codes, when there is no row or the query throws, and
     * the finally block closes the cursor on every path.
     */
    public static int getDownloadStatus(String fileName) {
        Cursor cursor = null;
        try {
            cursor = AdSdkManager.getInstance().getContext().getContentResolver()
                    .query(Downloads.Impl.CONTENT_URI, new String[]{},
                            StringDecoder2.decode(new byte[]{}, 255), new String[]{fileName},
                            null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 1;
    }

    /**
     * An exception part way through ends the loop, leaving any later records unpaused.
     */
    public static void pauseAllDownloads() {
        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (infos != null && infos.size() > 0) {
                for (DownloadInfo info : infos) {
                    DownloadManager.getInstance().pause(info.getId());
                }
            }
        } catch (Exception e) {
        }
    }

    // Cancels downloads older than two days and deletes cache files no remaining download refers to.
    public static void deleteExpiredDownloads(Context context) {
        try {
            List<DownloadInfo> infos = DownloadManager.getInstance().queryDownloads(null, null, null);
            if (infos != null && infos.size() > 0) {
                List<String> filterList = new ArrayList<>();
                for (DownloadInfo info : infos) {
                    // 24*60*60*1000*2 = 172,800,000 ms, which still fits in an int; older records
                    // are cancelled along with both their files, and the rest keep their file
                    // names in filterList.
                    if (System.currentTimeMillis() - info.getLastMod() > 24 * 60 * 60 * 1000 * 2) {
                        DownloadManager.getInstance().cancel(info.getId());
                        deleteFile(info.getFileName() + StringDecoder2.decode(new byte[]{}, 254));
                        deleteFile(info.getFileName());
                    } else {
                        filterList.add(info.getFileName());
                    }
                }

                // This sweep runs only when the manager returned at least one record: any
                // cache-folder entry whose absolute path equals neither a kept file name nor that
                // name plus a decoded suffix is deleted.
                if (context != null) {
                    File cacheDir = new File(context.getCacheDir() + StringDecoder.decode(
                            new byte[]{}, 219));
                    File[] cacheFolder = cacheDir.listFiles();
                    if (cacheFolder != null) {
                        int count = cacheFolder.length;
                        boolean isExist = false;
                        for (int i = 0; i < count; i++) {
                            File file = cacheFolder[i];
                            String absolutePath = file.getAbsolutePath();
                            for (String savePath : filterList) {
                                if (!TextUtils.isEmpty(savePath) && (savePath.equals(absolutePath)
                                        || (savePath + StringDecoder2.decode(new byte[]{}, 37)).equals(
                                        absolutePath))) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                file.delete();
                            }
                            // Reset so the next file starts out unmatched.
                            isExist = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks run in order, so a code matching several predicates takes the first: success 4, error
     * 5, pause 2, the literal 190 gives 8 before the downloading check, downloading 3, anything
     * else 1.
     */
    public static int mapDownloadStatus(int dmStatus) {
        int status;
        if (Downloads.Impl.isStatusSuccess(dmStatus)) {
            status = 4;
        } else if (Downloads.Impl.isStatusError(dmStatus)) {
            status = 5;
        } else if (Downloads.Impl.isStatusPause(dmStatus)) {
            status = 2;
        } else if (dmStatus == 190) {
            status = 8;
        } else if (Downloads.Impl.isDownloading(dmStatus)) {
            status = 3;
        } else {
            status = 1;
        }
        return status;
    }

    /**
     * Base64-encodes fileName's default-charset bytes without line wraps, builds a String using a
     * decoded charset name and appends a decoded suffix. A null fileName throws inside the try, so
     * the decoded default set above is returned.
     */
    public static String encodeFileName(String fileName) {
        String encodeFileName = StringDecoder2.decode(new byte[]{}, 63);
        try {
            encodeFileName = new String(Base64.encode(fileName.getBytes(), Base64.NO_WRAP),
                    StringDecoder.decode(new byte[]{}, 48));
            encodeFileName += StringDecoder.decode(new byte[]{}, 61);
        } catch (Exception e) {
        }
        return encodeFileName;
    }

}
