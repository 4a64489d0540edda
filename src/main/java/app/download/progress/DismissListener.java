package app.download.progress;

import android.content.DialogInterface;
import android.support.util.TB6U4N8Xq;

public class DismissListener implements DialogInterface.OnDismissListener {
    static {
        TB6U4N8Xq.classes2Init0(528);
    }

    public DismissListener(DownloadDialog downloadDialog) {
    }

    @Override
    public native void onDismiss(DialogInterface dialogInterface);
}
