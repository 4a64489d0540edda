// Stands in for the account and payment SDK's connection base (com.vivo.unionsdk.auth.ClientBase): a
// connection to the platform's service app that reports its status to a Callback2.
package com.vivo.unionsdk.auth;

import android.content.Context;

public abstract class ClientBase {
    protected final Context context;
    protected int appType;
    protected int registerCode;
    protected Callback2 callback;

    public ClientBase(Context context, String appId, int appType, Callback2 callback) {
        this.context = context;
        this.appType = appType;
        this.registerCode = appType;
        this.callback = callback;
    }

    public abstract void startService();

    public void connect() {
        startService();
    }

    /** Stops reporting: a stopped connection no longer calls back. */
    public void stop() {
        callback = null;
    }

    public interface Callback2 {
        /** 0 when connected, otherwise why not. */
        void onStatusChanged(int statusCode);
    }
}
