// Stands in for the account and payment SDK's sign-in verification request (com.vivo.unionsdk.account2.VerifyRequestManager).
// Sign-in stand-in: the verification server is not part of this build, so every verification is refused
// (code -1), answered on the main thread.
package com.vivo.unionsdk.account2;

import android.os.Handler;
import android.os.Looper;

import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.sdkplugin.request.RequestParams;

public final class VerifyRequestManager {
    private static final VerifyRequestManager INSTANCE = new VerifyRequestManager();

    private VerifyRequestManager() {
    }

    public static VerifyRequestManager getInstance() {
        return INSTANCE;
    }

    public void verify(RequestParams params, final ResultCallback callback, String packageName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(-1);
            }
        });
    }
}
