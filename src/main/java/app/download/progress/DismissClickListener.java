package app.download.progress;

import android.app.Dialog;
import android.support.util.TB6U4N8Xq;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(907);
    }

    public DismissClickListener(DownloadDialog downloadDialog, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
