/*
 * Broadcast receiver whose onReceive is implemented in native code; the static block registers it
 * with the native side when the class loads.
 */
package com.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.util.TB6U4N8Xq;

public class ActionReceiver extends BroadcastReceiver {
    // Initialises the native side of this class
    static {
        TB6U4N8Xq.classes2Init0(402);
    }

    @Override
    public native void onReceive(Context context, Intent intent);
}
