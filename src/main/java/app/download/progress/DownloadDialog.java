package app.download.progress;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.download.DownloadManager2;
import app.task.registry.ServiceLocator;

import java.util.HashMap;

public class DownloadDialog extends ServiceLocator {
    public DownloadInfo2 info;
    public DownloadManager2 listener;
    public String label;

    static {
        TB6U4N8Xq.classes2Init0(242);
    }

    public static void callShowInternal(DownloadDialog dialog, Activity activity, DownloadInfo2 info, boolean show) {
        dialog.showInternal(activity, info, show);
    }

    public static native DownloadDialog getInstance();

    public static DownloadInfo2 getInfo(DownloadDialog dialog) {
        return dialog.info;
    }

    public static void callRunDownload(DownloadDialog dialog, Activity activity, int index, DownloadInfo2 info, int mode) {
        dialog.runDownload(activity, index, info, mode);
    }

    public final native void runDownload(Activity activity, int nPosition, DownloadInfo2 downloadInfo2, int nEventRes);

    public native void updateProgress(Activity activity, ProgressBar progressBar, TextView textView, DownloadInfo2 downloadInfo2, int i);

    public native void loadThumbnail(Activity activity, ImageView imageView, ProgressBar progressBar, TextView textView, DownloadInfo2 downloadInfo2, int i);

    public native void showFileInfo(Activity activity, String label, DownloadInfo2 downloadInfo2, TextView headerText, ProgressBar progressBar, int i);

    public static native int pendingCount(Activity activity);

    public native void applyParams(HashMap<String, String> params, Activity activity, boolean z);

    public final native void showInternal(Activity activity, DownloadInfo2 result, boolean show);

    public native void showStatus(Activity activity, String status, DownloadInfo2 result, TextView statusText, TextView headerText, ProgressBar progressBar, int i);
}
