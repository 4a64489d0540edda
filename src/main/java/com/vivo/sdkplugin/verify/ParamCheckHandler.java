/*
 * Checks that a VerifySession holds every input needed for verification before passing control on.
 * The appKey, activity, callback, token, userId and nonce are checked in that fixed order, and the
 * first one that is missing or empty sets an error hint. When no hint is set, the step calls
 * proceed. Otherwise it logs the hint and reports failure code 100 to AuthenticManager, and the
 * chain stops here.
 */
package com.vivo.sdkplugin.verify;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.sdkplugin.VerifySession;
import com.vivo.unionsdk.account2.AuthenticManager;
import com.vivo.unionsdk.utils.LOG;

public class ParamCheckHandler implements VerifyStep {

    @Override
    public void execute(VerifyContext context) {
        LOG.d(StringDecoder.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 192));
        VerifySession session = (VerifySession) context;
        String errorHint = "";
        // The else-if chain stops at the first failure, so only one missing item is reported even
        // when several are absent.
        if (TextUtils.isEmpty(session.getAppKey())) {
            errorHint = StringDecoder.decode(new byte[]{}, 80);
        } else if (session.getActivity() == null) {
            errorHint = StringDecoder2.decode(new byte[]{}, 236);
        } else if (session.getCallback() == null) {
            errorHint = StringDecoder.decode(new byte[]{}, 183);
        } else if (TextUtils.isEmpty(session.getToken())) {
            errorHint = StringDecoder.decode(new byte[]{}, 147);
        } else if (TextUtils.isEmpty(session.getUserId())) {
            errorHint = StringDecoder.decode(new byte[]{}, 191);
        } else if (TextUtils.isEmpty(session.getNonce())) {
            errorHint = StringDecoder2.decode(new byte[]{}, 89);
        }

        if (TextUtils.isEmpty(errorHint)) {
            LOG.i(StringDecoder.decode(new byte[]{}, 2), StringDecoder2.decode(new byte[]{}, 76));
            context.proceed();
        } else {
            // The decoded prefix is joined to the hint, so the log line shows which check failed.
            String msg = StringDecoder.decode(new byte[]{}, 231) + errorHint;
            LOG.i(StringDecoder.decode(new byte[]{}, 147), msg);
            // Failure goes to AuthenticManager rather than to the session's callback, because the
            // callback itself may be the missing item.
            AuthenticManager.getInstance().onVerifyFailed(100);
        }

    }
}
