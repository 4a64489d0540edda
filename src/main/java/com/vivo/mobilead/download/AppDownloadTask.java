/*
 * Tracks the download and install of one advertised app's APK for a single ad model, driving the
 * download manager, updating the attached install buttons and sending ad reports. Taps reach
 * handleStatusChange, which starts, pauses or resumes based on the cached downloadStatus. Download
 * callbacks arrive through updateStatus, setStatusAndRefresh, updateProgress, checkAndStart and
 * beginDownload. Once the file is in the cache, startInstall opens the system installer and
 * schedules a 3-second check and a 10-minute check. Button updates run on the UI thread and
 * download manager calls on a worker thread. The task leaves AdDownloadManager by package name
 * when it finishes or gives up.
 */
package com.vivo.mobilead.download;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.provider.FileProviderHelper;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache.file.FileCacheManager;
import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.manager.ConfigManager;
import com.vivo.mobilead.unified.base.view.InstallButtonView;
import com.vivo.mobilead.util.AdJumpHelper;
import com.vivo.mobilead.util.AdReportHelper;
import com.vivo.mobilead.util.CacheKeys;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppDownloadTask {
    /**
     * Copy-on-write, so the UI-thread loops can iterate while listeners are added or removed from
     * other threads; addViewListener keeps it free of duplicates.
     */
    private final CopyOnWriteArrayList<InstallButtonView> viewListeners = new CopyOnWriteArrayList<>();
    private String packageName;
    private String downloadUrl;
    /**
     * Pause and resume treat a value of 1 or less as unknown and look the id up again by URL and
     * package; that lookup returns -1 when no download exists.
     */
    private long downloadId;
    /**
     * Counts retryTask runs and is reset only by cancelDownload.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private AdModel adModel;
    private String appName;
    private String appTitle;
    private String traceId;
    /**
     * Last known raw status code; 1 is the idle value tested by isIdle and isReadyToStart, and
     * getDownloadState overwrites it from DownloadUtils.
     */
    private int downloadStatus = 1;
    /**
     * These three guards stop repeated taps from issuing the same command twice.
     * handleStatusChange sets one per command, and setStatusAndRefresh clears all three when the
     * manager reports a new status.
     */
    private final AtomicBoolean pauseInProgress = new AtomicBoolean(false);
    private final AtomicBoolean resumeInProgress = new AtomicBoolean(false);
    private final AtomicBoolean startRequested = new AtomicBoolean(false);
    /**
     * 0 before install, 1 once startInstall opened the installer, 2 after markInstalled;
     * getDownloadState turns these into 4, 6 and 7.
     */
    private int installStage = 0;
    /**
     * Copied from the noticeType of handleStatusChange and sent with the start and resume reports.
     */
    private int eventType = 9;
    private int sourceType = 1;
    /**
     * These volatile flags make each of their reports go out at most once per task.
     */
    private volatile boolean clickReported = false;
    private volatile boolean failReported = false;
    private volatile boolean exposeReported = false;
    /**
     * Set when the APK was already cached at construction or once the installer was opened; it
     * stops checkInstallState from launching the installer on its own.
     */
    private boolean alreadyInstalled = false;
    /**
     * True from startInstall until cancelCheckTask, checkInstallState or the 3-second check clears
     * it; whichever comes first decides the install event reported.
     */
    private boolean installPending = false;
    /**
     * Cleared when a new download is enqueued, so markInstalled reports once per download cycle.
     */
    private boolean finishReported = false;
    // Retries the download up to four times, then gives up and resets the task.
    private SafeRunnable retryTask = new SafeRunnable() {
        @Override
        public void safelyRun() {
            // incrementAndGet runs before the comparison, so runs 1 to 4 retry and the fifth run
            // gives up.
            if (retryCount.incrementAndGet() <= 4) {
                retryDownload();
            } else {
                ThreadManager.runOnUiThread(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        for (InstallButtonView buttonView : viewListeners) {
                            buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 64));
                        }
                        viewListeners.clear();

                        showToast(appTitle);
                    }
                });

                // When retries give up, the task returns to idle, cancels the download and leaves
                // AdDownloadManager.
                downloadStatus = 1;
                cancelDownload();
                AdDownloadManager.getInstance().removeTask(packageName);
            }

        }
    };
    /**
     * Both runnables hold this task weakly, so a pending delay does not keep a discarded task
     * alive. The same instances are later passed to removeCallbacks.
     */
    private final Runnable resetTask = new ResetTimeoutTask(this);
    private final Runnable checkTask = new DelayedCheckTask(this);

    /**
     * A null model leaves every field unset, including traceId, because the method returns first.
     * If an APK of the expected size is already cached for the package, alreadyInstalled is set,
     * so checkInstallState will not open the installer by itself.
     */
    public AppDownloadTask(AdModel adModel) {
        if (adModel == null) return;
        this.adModel = adModel;
        AdInfo2 adInfo2 = adModel.getSplashInfo();
        if (adInfo2 != null) {
            downloadUrl = adInfo2.getDownloadUrl();
            appName = adInfo2.getAppName();
            appTitle = adInfo2.getTitle();
            packageName = adInfo2.getPackageName();
            long fileSizeKb = adInfo2.getFileSizeKb();
            boolean isCached = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), packageName, fileSizeKb);
            if (isCached) {
                alreadyInstalled = true;
            }
        }

        // A fresh key per task ties all of its reports together.
        traceId = CacheKeys.newKey();
    }

    /**
     * Called by startInstall: after 3000 ms the install-pending event is reported, and after
     * 600000 ms (10 minutes) the task is marked installed or reset.
     */
    private void scheduleChecks() {
        ThreadManager.runOnWorkerDelayed(checkTask, 3000L);
        ThreadManager.runOnWorkerDelayed(resetTask, 600000L);
    }

    public void retryDownload() {
        // Runs on a worker because enqueueDownload calls the download manager; retryTask uses this
        // for each retry.
        ThreadManager.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                enqueueDownload();
            }
        });
    }

    /**
     * Sends the load report once, tagged with the current eventType and sourceType.
     */
    public void reportDownloadStart() {
        if (clickReported) return;
        clickReported = true;
        AdReportHelper.reportAdLoaded3(adModel, eventType, sourceType, traceId);
    }

    public void reportDownloadClick() {
        if (exposeReported) return;
        exposeReported = true;
        AdReportHelper.reportAdShow3(adModel, 1, -1, traceId);
    }

    public void resumeDownload() {
        // Skipped when the file is cached and the status is success. The resume report below goes
        // out on every call that passes this check.
        if (isInstallReady(this.downloadStatus)) return;
        ThreadManager.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // The lookup replaces an id that was never set or that came back as -1.
                if (downloadId <= 1L) downloadId = DownloadUtils.getDownloadId(downloadUrl, packageName);
                DownloadManager.getInstance().resume(downloadId);
            }
        });
        AdReportHelper.reportResume(adModel, eventType, traceId);
    }

    /**
     * Looks up an existing download on a worker. If none exists (-1), it enqueues a new one,
     * re-arms the finish report and shows a toast. Otherwise it resumes the existing download and
     * pushes status 192 to the buttons; resumeDownload posts its own second worker job.
     */
    public void startDownloadFlow() {
        ThreadManager.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                downloadId = DownloadUtils.getDownloadId(downloadUrl, packageName);
                if (downloadId == -1L) {
                    finishReported = false;
                    enqueueDownload();
                    ThreadManager.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPrefixedToast(appTitle);
                        }
                    });
                } else {
                    resumeDownload();
                    setStatusAndRefresh(192);
                }
            }
        });
    }

    /**
     * Acts only while the install is pending. It removes the 3-second check and reports event 1 in
     * place of the 0 that the check would have sent.
     */
    public void cancelCheckTask() {
        if (installPending) {
            installPending = false;
            ThreadManager.removeCallbacks(checkTask);
            AdReportHelper.reportAdEvent(adModel, 1);
        }
    }

    public void checkInstallState() {
        // Clearing installPending here without reporting means a later 3-second check sends
        // nothing.
        installPending = false;
        boolean isInstalled = AdJumpHelper.isPackageInstalled(AdSdkManager.getInstance().getContext(), packageName);
        if (isInstalled) {
            markInstalled();
        } else {
            if (adModel == null) return;
            AdInfo2 adInfo2 = adModel.getSplashInfo();
            if (adInfo2 == null) return;
            boolean isCached = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), packageName, adInfo2.getFileSizeKb());
            // Opens the installer only when the APK is cached and neither the constructor nor a
            // prior startInstall set alreadyInstalled.
            if (isCached && !alreadyInstalled) {
                startInstall();
            }
        }
    }

    /**
     * Builds the request from the URL, a file name encoded from the package name, the package name
     * and two fixed values, then stores the returned id. Any exception is swallowed, leaving
     * downloadId unchanged.
     */
    private void enqueueDownload() {
        ContentValues values;
        try {
            values = new ContentValues();
            values.put(StringDecoder2.decryptString(new byte[]{}, 141), downloadUrl);
            values.put(StringDecoder2.decryptString(new byte[]{}, 99), StringDecoder.decryptString(new byte[]{}, 178));

            values.put(StringDecoder2.decryptString(new byte[]{}, 228), DownloadUtils.encodeFileName(packageName));
            values.put(StringDecoder.decryptString(new byte[]{}, 193), 3);
            values.put(StringDecoder2.decryptString(new byte[]{}, 94), packageName);
            downloadId = DownloadManager.getInstance().start(values);
        } catch (Exception ignored) {

        }
    }


    public void removeViewListener(InstallButtonView listener) {
        if (listener == null) return;
        viewListeners.remove(listener);

    }


    /**
     * True when idle, paused or successfully downloaded.
     */
    public boolean isReadyToStart() {
        return downloadStatus == 1 || Downloads.Impl.isStatusPause(downloadStatus) || Downloads.Impl.isStatusSuccess(downloadStatus);
    }

    /**
     * Sends the failure report once with the given code, through the same report call that
     * reportDownloadClick uses with result 1.
     */
    public void reportFailure(int errorCode) {
        if (failReported) return;
        failReported = true;
        AdReportHelper.reportAdShow3(adModel, 0, errorCode, traceId);
    }

    /**
     * Refreshes downloadStatus from DownloadUtils by package, then maps it to a UI state. A cached
     * file wins over any status; for example, a cached file with installStage 1 gives 6.
     */
    public int getDownloadState() {
        downloadStatus = DownloadUtils.getDownloadStatus(packageName);
        if (adModel != null && adModel.getSplashInfo() != null) {
            AdInfo2 adInfo2 = adModel.getSplashInfo();
            boolean isCached = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), packageName, adInfo2.getFileSizeKb());
            if (isCached) {
                return installStage == 2 ? 7 : installStage == 1 ? 6 : 4;
            }
        }
        if (Downloads.Impl.isStatusSuccess(downloadStatus)) {
            return installStage == 2 ? 7 : installStage == 1 ? 6 : 4;
        } else if (Downloads.Impl.isStatusError(downloadStatus)) {
            return 5;
        } else if (Downloads.Impl.isStatusPause(downloadStatus)) {
            return 2;
        } else if (downloadStatus == 190) {
            return 8;
        } else if (Downloads.Impl.isDownloading(downloadStatus)) {
            return 3;
        }
        return 1;
    }

    /**
     * Sets status 200, refreshes the buttons and reports, then marks stage 1 and pending before
     * opening the installer. If opening throws, the empty catch skips scheduleChecks and
     * alreadyInstalled, but stage and pending stay set.
     */
    public void startInstall() {
        try {
            downloadStatus = 200;
            String apkPath = DownloadUtils.getDownloadFilePath(AdSdkManager.getInstance().getContext(), packageName);
            ThreadManager.runOnUiThread(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    for (InstallButtonView buttonView : viewListeners) {
                        buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 35));
                    }

                }
            });
            AdReportHelper.reportAdOpened(adModel);
            installStage = 1;
            installPending = true;
            // From Android N on, the APK is shared through a FileProvider content URI; older
            // releases use a raw file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                openApkFile(AdSdkManager.getInstance().getContext(), apkPath);
            } else {
                openApkUri(AdSdkManager.getInstance().getContext(), apkPath);
            }

            scheduleChecks();
            alreadyInstalled = true;
        } catch (Exception ignored) {

        }
    }

    public boolean isIdle() {
        return downloadStatus == 1;
    }

    /**
     * Uses the same cached-and-successful guard as resumeDownload, but sends no report.
     */
    public void pauseDownload() {
        if (isInstallReady(this.downloadStatus)) return;
        ThreadManager.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (downloadId <= 1L) downloadId = DownloadUtils.getDownloadId(downloadUrl, packageName);
                DownloadManager.getInstance().pause(downloadId);
            }
        });
    }

    public void updateStatus(int status) {
        // Ignored while paused, so only setStatusAndRefresh, checkAndStart, beginDownload or the
        // other direct setters can move the task out of the paused state.
        if (Downloads.Impl.isStatusPause(downloadStatus)) return;
        downloadStatus = status;
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (InstallButtonView buttonView : viewListeners) {
                    buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 223));
                }

            }
        });
        AdReportHelper.reportStatusChange(adModel, traceId);
    }


    /**
     * The runnable is already running, so removing it only drops any duplicate posts. Event 0 goes
     * out only if no other path cleared installPending first.
     */
    private void finishCheckTask(DelayedCheckTask task) {
        ThreadManager.removeCallbacks(task);
        if (!installPending) {
            return;
        }
        installPending = false;
        AdReportHelper.reportAdEvent(adModel, 0);
    }

    /**
     * Requires both a cached file and a success code in the given status, not the stored field.
     */
    public boolean isInstallReady(int status) {
        boolean isCached = false;
        if (adModel != null && adModel.getSplashInfo() != null) {
            isCached = FileCacheManager.getInstance().isCached(AdSdkManager.getInstance().getContext(), packageName, adModel.getSplashInfo().getFileSizeKb());
        }
        return isCached && Downloads.Impl.isStatusSuccess(status);
    }


    /**
     * Runs when the 10-minute check finds the app still not installed. The buttons get their final
     * text before the list is cleared, and the task leaves the manager.
     */
    private void resetDownload() {
        installStage = 0;
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (InstallButtonView buttonView : viewListeners) {
                    buttonView.setInstallText(StringDecoder2.decryptString(new byte[]{}, 72));
                }
                viewListeners.clear();
            }
        });
        AdReportHelper.reportAdAction(adModel, 0);
        AdDownloadManager.getInstance().removeTask(packageName);
    }

    /**
     * packageName is left unchanged, so the task stays keyed by the same package. A null model or
     * missing splash info is ignored.
     */
    public void updateAdModel(AdModel adModel) {
        if (adModel == null || adModel.getSplashInfo() == null) return;
        this.adModel = adModel;
        AdInfo2 adInfo2 = adModel.getSplashInfo();
        downloadUrl = adInfo2.getDownloadUrl();
        appName = adInfo2.getAppName();
        appTitle = adInfo2.getTitle();
    }


    /**
     * The authority is the host package name plus a fixed suffix. The installer is granted read
     * access to the content URI, and NEW_TASK is needed because the SDK context need not be an
     * activity.
     */
    public void openApkFile(Context context, String filePath) {
        String authority = context.getPackageName() + StringDecoder2.decryptString(new byte[]{}, 0xC1);
        Uri apkUri = FileProviderHelper.getUriForFile(context, authority, new File(filePath));
        Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, 255));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri,
                StringDecoder2.decryptString(new byte[]{}, 0xD));
        context.startActivity(intent);
    }


    /**
     * All three tap guards are cleared so the next tap is accepted. The UI branch compares the
     * parameter with 192 but reads the field for the pause test when it runs.
     */
    public void setStatusAndRefresh(int status) {
        pauseInProgress.set(false);
        resumeInProgress.set(false);
        startRequested.set(false);
        downloadStatus = status;
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (status == 192) {
                    for (InstallButtonView buttonView : viewListeners) {
                        buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 221));
                    }
                } else if (Downloads.Impl.isStatusPause(downloadStatus)) {
                    for (InstallButtonView buttonView : viewListeners) {
                        buttonView.setInstallText(
                                StringDecoder2.decryptString(new byte[]{}, 0x3D));
                    }
                }
            }
        });
    }

    /**
     * The finish report goes out once per download cycle, then the task reaches stage 2 and leaves
     * the manager.
     */
    private void markInstalled() {
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (InstallButtonView buttonView : viewListeners) {
                    buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 183));
                }
                viewListeners.clear();
            }
        });
        if (!finishReported) {
            finishReported = true;
            AdReportHelper.reportAdAction(adModel, 1);
        }
        installStage = 2;
        AdDownloadManager.getInstance().removeTask(packageName);
    }

    // Resumes a paused download, pauses a running one, or starts a new one.
    public void handleStatusChange(int noticeType, int sourceFlag) {
        if (Downloads.Impl.isStatusPause(downloadStatus)) {
            if (!resumeInProgress.get()) {
                resumeInProgress.set(true);
                eventType = noticeType;
                resumeDownload();
            }
        } else if (Downloads.Impl.isDownloading(downloadStatus)) {
            // noticeType 14 never pauses a running download.
            if (noticeType != 14 && !pauseInProgress.get()) {
                pauseInProgress.set(true);
                pauseDownload();
            }
        } else if (Downloads.Impl.isStatusError(downloadStatus)) {
            // In the error state a tap only changes the button text; it does not restart the
            // download.
            ThreadManager.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (InstallButtonView buttonView : viewListeners) {
                        buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 19));
                    }

                }
            });
        } else if (!startRequested.get()) {
            // A start is accepted once until setStatusAndRefresh clears startRequested; sourceType
            // is stored after the worker job is posted.
            downloadStatus = 1;
            startRequested.set(true);
            eventType = noticeType;
            startDownloadFlow();
            sourceType = sourceFlag;
        }
    }


    public void addViewListener(InstallButtonView listener) {
        if (listener == null) return;
        if (viewListeners.contains(listener)) return;
        viewListeners.add(listener);

    }


    /**
     * Resets the retry counter, cancels the current downloadId on a worker and dismisses the
     * notification on the UI thread.
     */
    public void cancelDownload() {
        retryCount.set(0);
        ThreadManager.runOnWorker(new SafeRunnable() {
            @Override
            public void safelyRun() {
                DownloadManager.getInstance().cancel(downloadId);
            }
        });
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                NotificationHelper.getInstance().cancel();
            }
        });
    }


    public void updateProgress(long current, long total) {
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (InstallButtonView buttonView : viewListeners) {
                    String buttonText = buttonView.getText().toString();
                    if (!StringDecoder.decryptString(new byte[]{}, 0x9E).equals(buttonText)) {
                        buttonView.setInstallText(
                                StringDecoder2.decryptString(new byte[]{}, 0xE9));
                    }
                }

                // With a total of zero or less the notification is skipped, but the buttons are
                // still updated. For example, 512 of 2048 gives 512*100/2048 = 25 percent.
                if (total <= 0L) return;
                long percent = current * 100L / total;
                NotificationHelper.getInstance().showProgress(percent, appName, packageName);
            }
        });
    }

    /**
     * Checks the file at filePath against the expected size and saves it into the cache. On
     * failure it falls back to beginDownload(495) and returns false. With no model or splash info,
     * validation is skipped.
     */
    public boolean checkAndStart(int targetStatus, String filePath) {
        if (adModel != null) {
            AdInfo2 adInfo2 = adModel.getSplashInfo();
            if (adInfo2 != null) {
                boolean isValid = FileCacheManager.getInstance().validateFile(AdSdkManager.getInstance().getContext(), filePath, adInfo2.getFileSizeKb());
                boolean cacheSaved = isValid && FileCacheManager.getInstance().saveToCache(AdSdkManager.getInstance().getContext(), packageName, adInfo2.getFileSizeKb());
                if (!cacheSaved) {
                    beginDownload(495);
                    return false;
                }
            }
        }
        downloadStatus = targetStatus;
        if (ConfigManager.getInstance().isAutoInstallEnabled()) {
            startInstall();
        }
        // The manager entry and notification are cancelled once the file is held in the cache.
        cancelDownload();
        return true;
    }

    /**
     * Stores the status, refreshes the buttons, clears the notification and cancels downloads
     * tagged with the package. It then posts retryTask to run after 15000 ms.
     */
    public void beginDownload(int status) {
        downloadStatus = status;
        ThreadManager.runOnUiThread(new SafeRunnable() {
            @Override
            public void safelyRun() {
                for (InstallButtonView buttonView : viewListeners) {
                    buttonView.setInstallText(StringDecoder.decryptString(new byte[]{}, 72));
                }

                NotificationHelper.getInstance().cancel();
            }
        });

        DownloadUtils.cancelDownloadsByTag(packageName);
        ThreadManager.postDelayed(retryTask, 15000L);
    }


    /**
     * Used before Android N: the URI is a fixed prefix joined to the raw path, and NEW_TASK allows
     * a non-activity context.
     */
    private void openApkUri(Context context, String filePath) {
        Intent intent = new Intent(StringDecoder2.decryptString(new byte[]{}, 0x13));
        intent.setDataAndType(
                Uri.parse(StringDecoder2.decryptString(new byte[]{}, 0x10) + filePath),
                StringDecoder.decryptString(new byte[]{}, 0xA2));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Runs once the install wait has timed out; holds the task weakly.
    public static class ResetTimeoutTask extends SafeRunnable {
        private WeakReference<AppDownloadTask> ref;

        public ResetTimeoutTask(AppDownloadTask task) {
            ref = new WeakReference<>(task);
        }

        @Override
        public void safelyRun() {
            AppDownloadTask task = ref.get();
            if (task != null) {
                task.resetAfterCheck(this);
            }
        }
    }

    /**
     * After 10 minutes an installed app moves to status 200 and is marked installed; otherwise the
     * task returns to idle and is reset.
     */
    private void resetAfterCheck(Runnable task) {
        ThreadManager.removeCallbacks(task);
        boolean isInstalled = AdJumpHelper.isPackageInstalled(AdSdkManager.getInstance().getContext(), packageName);
        if (isInstalled) {
            downloadStatus = 200;
            markInstalled();
        } else {
            downloadStatus = 1;
            resetDownload();
        }
    }

    // Runs shortly after the installer was opened; holds the task weakly.
    public static class DelayedCheckTask extends SafeRunnable {
        private WeakReference<AppDownloadTask> ref;

        public DelayedCheckTask(AppDownloadTask task) {
            ref = new WeakReference<>(task);
        }

        @Override
        public void safelyRun() {
            AppDownloadTask task = ref.get();
            if (task != null) {
                task.finishCheckTask(this);
            }
        }
    }

    /**
     * Nothing is shown when the title is empty or there is no context; a fixed prefix is put
     * before the title.
     */
    public void showPrefixedToast(String title) {
        Context context = AdSdkManager.getInstance().getContext();
        if (!TextUtils.isEmpty(title) && context != null) {
            Toast.makeText(context,
                    StringDecoder.decryptString(new byte[]{}, 0x5E) + title, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Same guard as showPrefixedToast, but the fixed text follows the title.
     */
    public void showToast(String title) {
        Context context = AdSdkManager.getInstance().getContext();
        if (!TextUtils.isEmpty(title) && context != null) {
            String message = title + StringDecoder2.decryptString(new byte[]{}, 0x5C);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
