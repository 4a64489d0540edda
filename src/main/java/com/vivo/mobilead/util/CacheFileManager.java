/*
 * Keeps downloaded content in a folder under the app cache directory, one file per content id and
 * URL. buildCachePath derives the expected file path, and isCached, findCachedFile and
 * readCachedContent all resolve through it, so changing that layout changes every lookup.
 * prefetchFile starts a download on a ThreadManager worker only when that path is absent.
 */
package com.vivo.mobilead.util;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.http.DownloadCallback;
import com.vivo.mobilead.http.DownloadTask;
import com.vivo.mobilead.http.HttpRequest;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.util.thread.ThreadManager;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public class CacheFileManager {
    /**
     * Returns without submitting any work when an argument is missing or the path already exists,
     * so the callback reaches a DownloadTask only when a download actually starts.
     */
    public static void prefetchFile(final Context context, final String url, final String contentId, final DownloadCallback callback) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(contentId)) {
            return;
        }
        if (isCached(context, url, contentId)) {
            return;
        }
        // A RequestException is swallowed inside the worker, so a failed request is never reported
        // back to the caller of this method.
        ThreadManager.submit(new Callable<Object>() {
            @Override
            public Object call() {
                try {
                    DownloadTask task = new DownloadTask(context, url, contentId,callback);
                    HttpRequest request = new HttpRequest(task);
                    request.execute();

                } catch (RequestException e) {
                }
                return null;
            }
        });
    }

    /**
     * Gives the first entry that listFiles returns for a cache folder, or an empty string if the
     * folder is missing or empty. listFiles has no fixed order, and the entry may itself be a
     * directory.
     */
    public static String findFirstCachedFile(Context context) {
        StringBuffer builder = new StringBuffer();
        builder.append(context.getCacheDir().getAbsolutePath()).append(File.separator).append(StringDecoder2.decryptString(new byte[]{}, 48)).append(File.separator);
        File file = new File(builder.toString());
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return "";
            }
            return files[0].getAbsolutePath();
        }
        return "";
    }

    /**
     * If the exact path holds no regular file, this falls back to the first entry of the other
     * folder when that entry is a regular file. The fallback is not checked against contentId or
     * url.
     */
    private static String findCachedFile(Context context, String url, String contentId) {
        String path = buildCachePath(context, url, contentId);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                return path;
            }
            path = findFirstCachedFile(context);
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
                if (file.exists() && file.isFile()) {
                    return path;
                }
            }

        }
        return "";
    }

    /**
     * exists() also accepts a directory at the built path, and invalid arguments give false.
     */
    public static boolean isCached(Context context, String url, String contentId) {
        boolean result = false;
        String pathName = buildCachePath(context, url, contentId);
        if (!TextUtils.isEmpty(pathName)) {
            File file = new File(pathName);
            result = file.exists();
        }
        return result;
    }

    /**
     * Creates a folder with a decoded name under the cache dir. Returns true only when this call
     * created it; an existing folder or a failed mkdir both give false.
     */
    public static boolean ensureCacheDir(Context context) {
        StringBuffer filebuilder = new StringBuffer();
        filebuilder.append(context.getCacheDir().getAbsolutePath()).append(File.separator).append(StringDecoder2.decryptString(new byte[]{}, 24)).append(File.separator);
        File file = new File(filebuilder.toString());
        if (!file.exists()) {
            return file.mkdir();
        }
        return false;
    }

    /**
     * Joins the cache dir and a decoded folder name, then builds the file name from contentId, a
     * decoded separator, CacheKeys.toKey(url) and a decoded suffix. Invalid arguments return an
     * empty string, which the callers here treat as not cached.
     */
    public static String buildCachePath(Context context, String url, String contentId) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(contentId)) {
            return "";
        }
        StringBuffer filebuilder = new StringBuffer();
        filebuilder.append(context.getCacheDir().getAbsolutePath()).append(File.separator).append(StringDecoder2.decryptString(new byte[]{}, 44)).append(File.separator).append(contentId).append(StringDecoder.decryptString(new byte[]{49}, 110)).append(CacheKeys.toKey(url)).append(StringDecoder2.decryptString(new byte[]{}, 250));
        return filebuilder.toString();
    }

    /**
     * Empty file content and a read failure both come back as an empty string, so callers cannot
     * tell them apart.
     */
    public static String readCachedContent(Context context, String url, String contentId) {
        String path = findCachedFile(context, url, contentId);
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                return IoUtils.readToString(file);
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }
}
