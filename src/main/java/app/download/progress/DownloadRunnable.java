package app.download.progress;

import android.support.util.TB6U4N8Xq;

public class DownloadRunnable implements Runnable {
    public final ProgressRunnable progressRunnable;

    static {
        TB6U4N8Xq.classes2Init0(731);
    }

    public DownloadRunnable(ProgressRunnable progressRunnable) {
        this.progressRunnable = progressRunnable;
    }

    @Override
    public native void run();
}
