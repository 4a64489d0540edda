/*
 * A Runnable carrying one BannerAdListener. Through that listener, run() reaches the manager,
 * request data and host.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

public class BannerShowTask implements Runnable {

    public final BannerAdListener listener;

    static {
        TB6U4N8Xq.classes2Init0(986);
    }

    public BannerShowTask(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public native void run();
};
