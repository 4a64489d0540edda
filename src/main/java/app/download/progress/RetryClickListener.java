package app.download.progress;

import android.app.Dialog;
import android.support.util.TB6U4N8Xq;
import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final ProgressRunnable progressRunnable;
    public final int index;
    public final Dialog dialog;

    static {
        TB6U4N8Xq.classes2Init0(409);
    }

    public RetryClickListener(ProgressRunnable progressRunnable, int index, Dialog dialog) {
        this.progressRunnable = progressRunnable;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public native void onClick(View view);
}
