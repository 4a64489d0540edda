/*
 * A Runnable that carries one NativeAdManager and one AdData, so run() can act on that request
 * whenever it is executed.
 */
package ad.bridge.views;

import android.support.util.TB6U4N8Xq;

import ads.overlay.host.AdData;

public class NativeAdRunnable implements Runnable {
    public final AdData data;
    public final NativeAdManager manager;

    static {
        TB6U4N8Xq.classes2Init0(335);
    }

    public NativeAdRunnable(NativeAdManager manager, AdData data) {
        this.manager = manager;
        this.data = data;
    }

    @Override
    public native void run();
}
