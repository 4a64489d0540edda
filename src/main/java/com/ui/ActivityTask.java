package com.ui;

import android.support.util.TB6U4N8Xq;

public class ActivityTask implements Runnable {
    public final MainActivity activity;

    static {
        TB6U4N8Xq.classes2Init0(166);
    }

    public ActivityTask(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public native void run();
}
