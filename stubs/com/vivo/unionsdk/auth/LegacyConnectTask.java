// Stands in for the account and payment SDK's connection to older service apps (com.vivo.unionsdk.auth.LegacyConnectTask).
// Sign-in service stand-in: there is no service app in this build, so the connection is refused
// (status 3, as after failed binding), reported on the main thread.
package com.vivo.unionsdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LegacyConnectTask extends ClientBase {

    public LegacyConnectTask(Context context, String appId, int appType, Callback2 callback) {
        super(context, appId, appType, callback);
    }

    @Override
    public void startService() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onStatusChanged(3);
                }
            }
        });
    }
}
