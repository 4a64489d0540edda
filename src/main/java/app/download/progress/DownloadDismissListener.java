package app.download.progress;

import android.content.DialogInterface;
import android.support.util.TB6U4N8Xq;

public class DownloadDismissListener implements DialogInterface.OnDismissListener {
    static {
        TB6U4N8Xq.classes2Init0(127);
    }

    public DownloadDismissListener(ProgressRunnable progressRunnable) {
    }

    @Override
    public native void onDismiss(DialogInterface dialogInterface);
}
