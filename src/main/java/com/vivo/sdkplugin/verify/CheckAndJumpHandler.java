/*
 * One verification step that checks whether the installed client has a required capability before
 * letting the chain go on. If AuthenticManager reports the capability, the step calls proceed on
 * the context. Otherwise it opens a client activity through JumpUtils and does not proceed, so the
 * chain stops at this step. It casts the context to VerifySession, so it only works inside such a
 * session.
 */
package com.vivo.sdkplugin.verify;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;

import com.vivo.sdkplugin.VerifySession;
import com.vivo.unionsdk.account2.AuthenticManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

public class CheckAndJumpHandler implements VerifyStep {

    /**
     * Builds a two-entry parameter map whose first value is the code 1002. The map is used twice:
     * it is appended to a decoded base URL and also passed to JumpUtils as a separate argument,
     * together with the activity's own package name.
     */
    private void jumpToClient(VerifyContext context) {
        // Throws ClassCastException if the context is not a VerifySession.
        Activity activity = ((VerifySession) context).getActivity();
        HashMap<String, String> params = new HashMap<>();
        String code = String.valueOf(1002);
        params.put(StringDecoder.decode(new byte[]{}, 220), code);
        params.put(StringDecoder.decode(new byte[]{}, 46), StringDecoder2.decode(new byte[]{}, 172));
        JumpUtils.jumpToClientActivity(activity,
                UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 174), params),
                activity.getPackageName(), params);
    }

    @Override
    public void execute(VerifyContext context) {
        LOG.d(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 37));
        // Neither branch returns a value; the only difference is whether the chain continues or a
        // jump starts.
        boolean result = AuthenticManager.getInstance().checkApkAbility2(StringDecoder2.decode(new byte[]{}, 71));
        if (result) {
            LOG.d(StringDecoder2.decode(new byte[]{}, 209), StringDecoder2.decode(new byte[]{}, 99));
            context.proceed();
        } else {
            LOG.d(StringDecoder2.decode(new byte[]{}, 208), StringDecoder2.decode(new byte[]{}, 188));
            jumpToClient(context);
        }
    }
}
