package app.download.progress;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class OpenClickListener implements View.OnClickListener {
    public final ProgressRunnable progressRunnable;
    public final int index;

    static {
        TB6U4N8Xq.classes2Init0(835);
    }

    public OpenClickListener(ProgressRunnable progressRunnable, int index) {
        this.progressRunnable = progressRunnable;
        this.index = index;
    }

    @Override
    public native void onClick(View view);
}
