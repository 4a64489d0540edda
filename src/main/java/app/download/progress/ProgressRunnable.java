package app.download.progress;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;

public class ProgressRunnable implements Runnable {
    public final DownloadDialog downloadDialog;
    public final boolean show;
    public final Activity activity;
    public final DownloadInfo2 info;

    static {
        TB6U4N8Xq.classes2Init0(294);
    }

    public ProgressRunnable(DownloadDialog downloadDialog, boolean show, Activity activity, DownloadInfo2 info) {
        this.downloadDialog = downloadDialog;
        this.show = show;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public native void run();
}
