package app.download.progress;

import android.app.Activity;
import android.support.util.TB6U4N8Xq;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final DownloadDialog downloadDialog;
    public final DownloadInfo2 info;
    public final int index;
    public final Activity activity;

    static {
        TB6U4N8Xq.classes2Init0(544);
    }

    public ShareClickListener(DownloadDialog downloadDialog, DownloadInfo2 info, int index, Activity activity) {
        this.downloadDialog = downloadDialog;
        this.info = info;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public native void onClick(View view);
}
