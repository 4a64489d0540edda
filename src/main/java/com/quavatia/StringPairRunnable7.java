/*
 * Captures adPosId and bannerIndex for a native run(). bannerIndex is a String, not an int, and it
 * comes second in the constructor.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;

public class StringPairRunnable7 implements Runnable {
    public final String val$adPosId;
    public final String val$bannerIndex;

    static {
        TB6U4N8Xq.classes2Init0(741);
    }

    @Override
    public native void run();

    public StringPairRunnable7(GameBridgeActivity gameBridgeActivity, String adPosId, String val$bannerIndex) {
        this.val$adPosId = adPosId;
        this.val$bannerIndex = val$bannerIndex;
    }
}
