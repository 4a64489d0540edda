package app.download.progress;

import app.download.DownloadEvent;
import app.download.DownloadManager2.DownloadListener2;

import android.support.util.TB6U4N8Xq;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ResultCallbackWithBar implements DownloadListener2 {
    public final DownloadDialog downloadDialog;
    public final int index;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final DownloadInfo2 info;

    static {
        TB6U4N8Xq.classes2Init0(946);
    }

    public ResultCallbackWithBar(DownloadDialog downloadDialog, int index, TextView textView, ProgressBar progressBar, DownloadInfo2 info) {
        this.downloadDialog = downloadDialog;
        this.index = index;
        this.textView = textView;
        this.progressBar = progressBar;
        this.info = info;
    }

    @Override
    public native void onEvent(DownloadEvent downloadEvent);
}
