/*
 * Adapts the AnalyticsAgent contract to native code: every overridden lifecycle hook, event
 * overload and pay overload is declared native, so this class holds no Java logic of its own. Its
 * static block runs during class initialization, which the JVM completes before any of these
 * methods can be called.
 */
package com.payment;

import Oo0o.oOooO0.tracking.AnalyticsAgent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.util.TB6U4N8Xq;

import java.util.HashMap;

/**
 * 数据上报
 *
 */
public class PaymentAdapter extends AnalyticsAgent {
    static {
        // Runs once per class load with this class's own argument, ahead of the first native call
        // on PaymentAdapter.
        TB6U4N8Xq.classes2Init0(911);
    }

    @Override
    public native boolean init(Context context);

    @Override
    public native void onCreate(Activity activity);

    @Override
    public native void onResume(Activity activity);

    @Override
    public native void onPause(Activity activity);

    @Override
    public native void onDestroy(Activity activity);

    @Override
    public native void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    @Override
    public native void event(Context context, String action, HashMap<String, String> props);

    @Override
    public native void event(Context context, String action, String info);

    @Override
    public native void event(Context context, String content);

    @Override
    public native void pay(double arg1, double arg2, int num);

    @Override
    public native void pay(double arg1, String content, int count, double amount, int
            payMethod);
}
