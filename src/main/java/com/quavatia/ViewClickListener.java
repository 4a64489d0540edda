/*
 * Handles View clicks in a native onClick. It keeps a final reference to its activity, so any view
 * it is set on keeps that activity reachable.
 */
package com.quavatia;

import android.support.util.TB6U4N8Xq;
import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final GameBridgeActivity activity;

    static {
        TB6U4N8Xq.classes2Init0(589);
    }

    @Override
    public native void onClick(View view);

    public ViewClickListener(GameBridgeActivity gameBridgeActivity) {
        this.activity = gameBridgeActivity;
    }
}
