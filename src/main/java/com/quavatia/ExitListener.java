/*
 * Implements GameManager.ExitCallback with a native exit(), holding a final reference to the
 * activity it was built with, so that activity stays reachable while the listener is.
 */
package com.quavatia;

import app.activity.bridge.GameManager;

import android.support.util.TB6U4N8Xq;

public class ExitListener implements GameManager.ExitCallback {
    public final GameBridgeActivity activity;

    static {
        TB6U4N8Xq.classes2Init0(831);
    }

    @Override
    public native void exit();

    public ExitListener(GameBridgeActivity gameBridgeActivity) {
        this.activity = gameBridgeActivity;
    }
}
