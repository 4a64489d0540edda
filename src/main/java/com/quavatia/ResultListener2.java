/*
 * A field-less GameManager.ResultListener whose onResult(boolean, String) is native, so Java
 * stores no per-instance state.
 */
package com.quavatia;

import app.activity.bridge.GameManager;

import android.support.util.TB6U4N8Xq;

public class ResultListener2 implements GameManager.ResultListener {
    static {
        TB6U4N8Xq.classes2Init0(978);
    }

    @Override
    public native void onResult(boolean success, String result);

    public ResultListener2(GameBridgeActivity gameBridgeActivity) {
    }
}
