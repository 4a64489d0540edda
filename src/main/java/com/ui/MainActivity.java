package com.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.util.TB6U4N8Xq;

public class MainActivity extends Activity {
    static {
        TB6U4N8Xq.classes2Init0(1025);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onResume();

    @Override
    public native void onRestart();
}
