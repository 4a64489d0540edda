/*
 * Runnable that switches from the given MainActivity to GameBridgeActivity and then closes
 * MainActivity.
 */
package com.ui;

import android.content.Intent;
import android.support.util.TB6U4N8Xq;

import com.quavatia.GameBridgeActivity;

public class ActivityTask implements Runnable {
    public final MainActivity activity;

    static {
        TB6U4N8Xq.classes2Init0(166);
    }

    public ActivityTask(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        activity.startActivity(new Intent(activity, GameBridgeActivity.class));
        // finish() removes MainActivity from the back stack, so pressing Back in
        // GameBridgeActivity does not return here.
        activity.finish();
    }
}
