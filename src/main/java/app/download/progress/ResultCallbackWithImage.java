package app.download.progress;

import app.download.DownloadEvent;
import app.download.DownloadManager2.DownloadListener2;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ResultCallbackWithImage implements DownloadListener2 {
    public final DownloadDialog downloadDialog;
    public final ImageView imageView;
    public final int index;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final DownloadInfo2 info;
    public final Activity activity;

    static {
        TB6U4N8Xq.classes2Init0(993);
    }

    public ResultCallbackWithImage(DownloadDialog downloadDialog, ImageView imageView, int index, TextView textView, ProgressBar progressBar, DownloadInfo2 downloadInfo2, Activity activity2) {
        this.downloadDialog = downloadDialog;
        this.imageView = imageView;
        this.index = index;
        this.textView = textView;
        this.progressBar = progressBar;
        this.info = downloadInfo2;
        this.activity = activity2;
    }

    @Override
    public native void onEvent(DownloadEvent downloadEvent);
}
