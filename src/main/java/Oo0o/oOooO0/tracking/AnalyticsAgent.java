/*
 * Declares what a concrete analytics agent must provide. It has a start-up call that takes a
 * context, hooks that mirror the Activity lifecycle and its result callback, and three event
 * overloads that carry a property map, a single info string or only content. It also has two pay
 * overloads.
 */
package Oo0o.oOooO0.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * An agent that the app's data reports go through: its lifecycle hooks, events and payments.
 */
public abstract class AnalyticsAgent {

    /**
     * The boolean is the agent's own report of whether it started.
     */
    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String action, HashMap<String, String> props);

    public abstract void event(Context context, String action, String info);

    public abstract void event(Context context, String content);

    public abstract void pay(double arg1, double arg2, int num);

    public abstract void pay(double arg1, String content, int count, double amount, int payMethod);
}
