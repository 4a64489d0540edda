package app.download.progress;

import android.app.Dialog;
import android.support.util.TB6U4N8Xq;
import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DownloadInfo2 info;
    public final int index;
    public final DownloadDialog downloadDialog;

    static {
        TB6U4N8Xq.classes2Init0(700);
    }

    public DialogClickListener(DownloadDialog downloadDialog, DownloadInfo2 info, int index, Dialog dialog) {
        this.downloadDialog = downloadDialog;
        this.info = info;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
