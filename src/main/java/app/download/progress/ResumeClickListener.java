package app.download.progress;

import android.support.util.TB6U4N8Xq;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ResumeClickListener implements View.OnClickListener {
    public final ProgressRunnable progressRunnable;
    public final TextView textView;
    public final TextView labelView;
    public final ProgressBar progressBar;
    public final int index;

    static {
        TB6U4N8Xq.classes2Init0(601);
    }

    public ResumeClickListener(ProgressRunnable progressRunnable, TextView textView, TextView labelView, ProgressBar progressBar, int i) {
        this.progressRunnable = progressRunnable;
        this.textView = textView;
        this.labelView = labelView;
        this.progressBar = progressBar;
        this.index = i;
    }

    @Override
    public native void onClick(View view);
}
