package com.vivo.mobilead.download;

import android.text.TextUtils;

import com.vivo.ad.model.AdModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app downloads of ads, one AppDownloadTask per app package (or download url) that is being fetched.
 */
public class AdDownloadManager {
    private static final AdDownloadManager INSTANCE = new AdDownloadManager();
    private final Map<String, AppDownloadTask> tasks = new ConcurrentHashMap<>();

    public static AdDownloadManager getInstance() {
        return INSTANCE;
    }

    private static String keyOf(AdModel adModel) {
        if (adModel.getSplashInfo() != null && !TextUtils.isEmpty(adModel.getSplashInfo().getPackageName())) {
            return adModel.getSplashInfo().getPackageName();
        }
        return adModel.getPkgName();
    }

    private synchronized AppDownloadTask taskFor(AdModel adModel) {
        String key = keyOf(adModel);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        AppDownloadTask task = tasks.get(key);
        if (task == null) {
            task = new AppDownloadTask(adModel);
            tasks.put(key, task);
        } else {
            task.updateAdModel(adModel);
        }
        return task;
    }

    public boolean hasTask(String key) {
        return key != null && tasks.containsKey(key);
    }

    public void removeTask(String key) {
        if (key != null) {
            tasks.remove(key);
        }
    }

    /** Whether the app's file has been fetched (downloaded, installing or installed). */
    public boolean isDownloaded(String key) {
        AppDownloadTask task = key == null ? null : tasks.get(key);
        if (task == null) {
            return false;
        }
        int state = task.getDownloadState();
        return state == 4 || state == 6 || state == 7;
    }

    /** Starts the app's download, or pauses or resumes it, as its task's state calls for. */
    public void startDownload(AdModel adModel, int adType, int status) {
        AppDownloadTask task = adModel == null ? null : taskFor(adModel);
        if (task != null) {
            task.handleStatusChange(adType, status);
        }
    }

    public void installFromCache(AdModel adModel) {
        AppDownloadTask task = adModel == null ? null : taskFor(adModel);
        if (task != null) {
            task.startInstall();
        }
    }

    /** The download state of the app (AppDownloadTask.getDownloadState), 1 (not started) when there is no task. */
    public int getPriority(String packageName) {
        AppDownloadTask task = packageName == null ? null : tasks.get(packageName);
        return task == null ? 1 : task.getDownloadState();
    }
}
