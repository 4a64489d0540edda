/*
 * Entry screen with no layout of its own: onCreate schedules an ActivityTask that moves on to the
 * next activity, and the resume and restart overrides only call super.
 */
package com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.util.TB6U4N8Xq;

public class MainActivity extends Activity {
    static {
        TB6U4N8Xq.classes2Init0(1025);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posting to the main looper defers the switch until onCreate has returned, instead of
        // starting another activity partway through creation.
        new Handler(Looper.getMainLooper()).post(new ActivityTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
