package app.download.progress;

import app.download.DownloadEvent;
import app.download.DownloadManager2.DownloadListener2;

import android.support.util.TB6U4N8Xq;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ResultCallback implements DownloadListener2 {
    public final int index;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final DownloadInfo2 info;

    static {
        TB6U4N8Xq.classes2Init0(272);
    }

    public ResultCallback(DownloadDialog downloadDialog, int index, TextView tv, ProgressBar pb, DownloadInfo2 info) {
        this.index = index;
        this.textView = tv;
        this.progressBar = pb;
        this.info = info;
    }

    @Override
    public native void onEvent(DownloadEvent downloadEvent);
}
