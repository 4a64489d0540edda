package com.vivo.mobilead.util;

import com.vivo.hybrid.sdk.Hybrid;

/**
 * The quick-app platform's answer to a HybridRequestTask: shown as a toast on the main thread.
 */
public class HybridCallback implements Hybrid.Callback {
    public final HybridRequestTask task;

    public HybridCallback(HybridRequestTask task) {
        this.task = task;
    }

    @Override
    public void callback(int code, String msg) {
        MainThreadHandler.getInstance().post(new ToastRunnable(this, code));
    }
}
