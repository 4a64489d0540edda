package app.download.progress;

import app.download.DownloadEvent;
import app.download.DownloadManager2.DownloadListener2;

import android.support.util.TB6U4N8Xq;
import android.widget.ProgressBar;

public class ResultCallbackWithThumb implements DownloadListener2 {
    public final int index;
    public final ProgressBar progressBar;
    public final DownloadInfo2 info;

    static {
        TB6U4N8Xq.classes2Init0(885);
    }

    public ResultCallbackWithThumb(DownloadDialog downloadDialog, int index, ProgressBar progressBar, DownloadInfo2 downloadInfo2) {
        this.index = index;
        this.progressBar = progressBar;
        this.info = downloadInfo2;
    }

    @Override
    public native void onEvent(DownloadEvent downloadEvent);
}
