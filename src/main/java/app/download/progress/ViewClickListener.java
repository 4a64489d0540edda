package app.download.progress;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewClickListener implements View.OnClickListener {
    public final DownloadDialog downloadDialog;
    public final TextView textView;
    public final DownloadInfo2 info;
    public final ProgressBar progressBar;
    public final Activity activity;
    public final ImageView imageView;
    public final int index;

    static {
        TB6U4N8Xq.classes2Init0(258);
    }

    public ViewClickListener(DownloadDialog downloadDialog, TextView textView, DownloadInfo2 info, ProgressBar progressBar, Activity activity, ImageView imageView, int index) {
        this.downloadDialog = downloadDialog;
        this.textView = textView;
        this.info = info;
        this.progressBar = progressBar;
        this.activity = activity;
        this.imageView = imageView;
        this.index = index;
    }

    @Override
    public native void onClick(View view);
}
