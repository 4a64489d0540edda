package app.download.progress;

import android.app.Dialog;
import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CancelClickListener implements View.OnClickListener {
    public final ProgressRunnable progressRunnable;
    public final Dialog dialog;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final int index;

    static {
        TB6U4N8Xq.classes2Init0(332);
    }

    public CancelClickListener(ProgressRunnable progressRunnable, Dialog dialog, TextView textView, ProgressBar progressBar, int index) {
        this.progressRunnable = progressRunnable;
        this.dialog = dialog;
        this.textView = textView;
        this.progressBar = progressBar;
        this.index = index;
    }

    @Override
    public native void onClick(View view);
}
