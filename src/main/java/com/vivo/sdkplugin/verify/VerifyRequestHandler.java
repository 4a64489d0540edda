/*
 * Sends the session's verification request and acts on the result code that comes back. Four
 * session values (appKey, token, userId and nonce) go into a parameter map inside RequestParams.
 * VerifyRequestManager runs the request with the activity's package name. The anonymous
 * ResultCallback then takes one of three paths: code 0 continues the chain, -500 opens a client
 * activity with code 1002, and any other code is passed to the session callback's verifyFailed.
 */
package com.vivo.sdkplugin.verify;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;

import com.vivo.sdkplugin.VerifySession;
import com.vivo.sdkplugin.callback.ResultCallback;
import com.vivo.sdkplugin.request.RequestParams;
import com.vivo.unionsdk.account2.VerifyRequestManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

public class VerifyRequestHandler implements VerifyStep {

    @Override
    public void execute(VerifyContext context) {
        LOG.d(StringDecoder.decode(new byte[]{}, 28), StringDecoder2.decode(new byte[]{}, 89));


        // Declared final so that the anonymous callback below can use it.
        final VerifySession session = (VerifySession) context;

        // getActivity must not be null here, or this line throws before any request is sent.
        String packageName = session.getActivity().getPackageName();
        RequestParams requestParams = new RequestParams();
        HashMap<String, String> params = new HashMap<>();
        String appKey = session.getAppKey();
        // The values are stored as they are; an empty or null value is not checked at this point.
        params.put(StringDecoder2.decode(new byte[]{}, 26), appKey);
        String token = session.getToken();
        params.put(StringDecoder.decode(new byte[]{}, 34), token);
        String userId = session.getUserId();
        params.put(StringDecoder.decode(new byte[]{}, 143), userId);
        String nonce = session.getNonce();
        params.put(StringDecoder.decode(new byte[]{}, 129), nonce);
        requestParams.setParams(params);
        VerifyRequestManager.getInstance().verify(requestParams, new ResultCallback() {
            @Override
            public void onResult(int code) {
                // Only code 0 continues the chain. A code such as 403 reaches the last branch and
                // is passed through unchanged.
                if (code == 0) {
                    session.proceed();
                } else if (code==-500) {
                    Activity activity = session.getActivity();
                    // This map shadows the outer params and holds only the jump parameters, not
                    // the request values.
                    HashMap<String, String> params = new HashMap<>();
                    String code1 = String.valueOf(1002);
                    params.put(StringDecoder.decode(new byte[]{}, 173), code1);
                    params.put(StringDecoder2.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 179));
                    JumpUtils.jumpToClientActivity(activity,
                            UrlHelpers.appendParams(StringDecoder2.decode(new byte[]{}, 160) , params),
                            activity.getPackageName(), params);
                } else {
                    // Relies on getCallback being non-null when the result arrives.
                    session.getCallback().verifyFailed(code);
                }
            }
        }, packageName);

    }
}
