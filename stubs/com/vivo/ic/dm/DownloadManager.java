// Stand-in for the download library's manager (com.vivo.ic.dm.DownloadManager). Ad downloads are not rebuilt:
// it keeps the downloads it is asked for, with their state, and fetches nothing.
package com.vivo.ic.dm;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<Long, DownloadInfo> downloads = new LinkedHashMap<>();
    private DownloadConfig config;
    private long nextId = 1;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(DownloadConfig config) {
        this.config = config;
    }

    public synchronized boolean isInit() {
        return config != null;
    }

    public synchronized long start(ContentValues values) {
        long id = nextId++;
        downloads.put(id, new DownloadInfo(id, new ContentValues(values)));
        return id;
    }

    public synchronized void pause(long id) {
        DownloadInfo info = downloads.get(id);
        if (info != null && !Downloads.Impl.isStatusSuccess(info.getStatus())) {
            info.setStatus(Downloads.Impl.STATUS_PAUSED_BY_APP);
        }
    }

    public synchronized void resume(long id) {
        DownloadInfo info = downloads.get(id);
        if (info != null && Downloads.Impl.isStatusPause(info.getStatus())) {
            info.setStatus(Downloads.Impl.STATUS_PENDING);
        }
    }

    public synchronized void cancel(long id) {
        downloads.remove(id);
    }

    /** The downloads one of whose values is among the arguments; all of them when there are none. */
    public synchronized List<DownloadInfo> queryDownloads(String selection, String[] selectionArgs, String sortOrder) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (selectionArgs == null || matches(info.getValues(), selectionArgs)) {
                result.add(info);
            }
        }
        return result;
    }

    private static boolean matches(ContentValues values, String[] args) {
        for (String key : values.keySet()) {
            Object value = values.get(key);
            for (String arg : args) {
                if (value != null && String.valueOf(value).equals(arg)) {
                    return true;
                }
            }
        }
        return false;
    }
}
