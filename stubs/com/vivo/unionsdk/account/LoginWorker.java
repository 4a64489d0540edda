// Stands in for the account and payment SDK's sign-in start (com.vivo.unionsdk.account.LoginWorker), run on a
// worker thread by VivoUnionSdkImpl.login: restores the saved account cookies, then goes on on the UI thread.
package com.vivo.unionsdk.account;

import android.app.Activity;

import com.vivo.unionsdk.account2.CookieSyncManager;
import com.vivo.unionsdk.account2.SyncCallback;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

public class LoginWorker extends SafetyTask {
    public final VivoUnionSdkImpl client;
    public final Activity activity;

    public LoginWorker(VivoUnionSdkImpl client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void doTask() {
        CookieSyncManager.getInstance(activity).syncCookies(new SyncCallback() {
            @Override
            public void onComplete() {
                ThreadUtils.runOnUiThread(new LoginUiTask(LoginWorker.this));
            }
        });
    }
}
