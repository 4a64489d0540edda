/*
 * A Runnable that holds the BannerShowTask it acts on. Through that task it reaches the listener,
 * manager, request and host.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

public class BannerCloseTask implements Runnable {
    public final BannerShowTask showTask;

    static {
        TB6U4N8Xq.classes2Init0(299);
    }

    public BannerCloseTask(BannerShowTask showTask) {
        this.showTask = showTask;
    }

    @Override
    public native void run();
}
