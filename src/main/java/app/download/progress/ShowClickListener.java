package app.download.progress;

import android.app.Activity;
import android.app.Dialog;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ShowClickListener implements View.OnClickListener {
    public final DownloadDialog downloadDialog;
    public final DownloadInfo2 info;
    public final Activity activity;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final int index;
    public final TextView textView;
    public final Dialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(901);
    }

    public ShowClickListener(DownloadDialog downloadDialog, DownloadInfo2 info, Activity activity, ImageView imageView, ProgressBar progressBar, int index, TextView textView2, Dialog dialog) {
        this.downloadDialog = downloadDialog;
        this.info = info;
        this.activity = activity;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.index = index;
        this.textView = textView2;
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
