/*
 * Streams an HTTP response body into a file at a cache path that is worked out once, when the task
 * is built from its url and content id. It then delivers that path to the callback and also
 * returns it. A missing body, or any failure while copying, ends in a RequestException, and a
 * half-written file is deleted before the exception is thrown.
 */
package com.vivo.mobilead.http;

import android.content.Context;

import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.CacheFileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a file into the place CacheFileManager keeps it for its url and content id, and hands the file's path
 * to the callback.
 */
public class DownloadTask extends BaseRequest<String> {
    private final String path;

    public DownloadTask(Context context, String url, String contentId, DownloadCallback callback) {
        super(1, url, callback);
        this.path = CacheFileManager.buildCachePath(context, url, contentId);
    }

    @Override
    public String parse(HttpResponse httpResponse) throws RequestException {
        if (httpResponse == null || httpResponse.inputStream == null) {
            throw new RequestException(402123, "no content for " + getUrl());
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent directories first; mkdirs' result is not checked, so a directory
        // that could not be made shows up as the FileOutputStream failure below.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = httpResponse.inputStream;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks; read returns -1 at end of stream, and only the n bytes
            // actually read each time are written.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Removes the partial file so that a failed copy leaves nothing at the cache path.
            file.delete();
            throw new RequestException(402123, "could not save " + getUrl());
        } finally {
            // Only the output stream is closed in this method; the response's input stream is not.
            IoUtils.closeQuietly(out);
        }
        // The callback hears the path before parse returns it.
        deliverResult(path);
        return path;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
