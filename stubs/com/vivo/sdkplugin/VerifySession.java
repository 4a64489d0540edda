// Stands in for the account and payment SDK's verification session (com.vivo.sdkplugin.VerifySession), which
// the tree lacks: holds what AuthenticManager hands over and runs the verify/ steps in turn, each handing on
// through proceed(); when the last one passes, the verification succeeds.
package com.vivo.sdkplugin;

import android.app.Activity;

import com.vivo.sdkplugin.verify.CheckAndJumpHandler;
import com.vivo.sdkplugin.verify.ParamCheckHandler;
import com.vivo.sdkplugin.verify.VerifyContext;
import com.vivo.sdkplugin.verify.VerifyRequestHandler;
import com.vivo.sdkplugin.verify.VerifyStep;
import com.vivo.unionsdk.account2.AuthenticManager;
import com.vivo.unionsdk.open.AuthenticCallback;

public class VerifySession implements VerifyContext {
    private final VerifyStep[] steps = {new ParamCheckHandler(), new CheckAndJumpHandler(), new VerifyRequestHandler()};
    private final AuthenticCallback callback;
    private final Activity activity;
    private final String appKey;
    private final String token;
    private final String account;
    private final String userId;
    private int next;

    private VerifySession(AuthenticCallback callback, Activity activity, String appKey, String token, String account,
            String userId) {
        this.callback = callback;
        this.activity = activity;
        this.appKey = appKey;
        this.token = token;
        this.account = account;
        this.userId = userId;
    }

    public static VerifySession create(AuthenticCallback callback, Activity activity, String appKey, String token,
            String account, String userId) {
        return new VerifySession(callback, activity, appKey, token, account, userId);
    }

    public void start() {
        next = 0;
        proceed();
    }

    @Override
    public void proceed() {
        if (next < steps.length) {
            steps[next++].execute(this);
        } else {
            AuthenticManager.getInstance().onVerifySuccess();
        }
    }

    public AuthenticCallback getCallback() {
        return callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** The account that AuthenticManager hands over; the verify request sends it beside the token and user id. */
    public String getNonce() {
        return account;
    }
}
