/*
 * Fallback handler for call names the factory doesn't recognise: it logs an error with the call
 * name appended and doesn't invoke the call's callback.
 */
package com.vivo.unionsdk.call.handler;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.LOG;

public class UnsupportedCallHandler implements CallHandler {
    @Override
    public void handle(ISdkClient client, SdkCall call) {
        LOG.e(StringDecoder2.decryptString(new byte[]{}, 189), StringDecoder.decryptString(new byte[]{}, 134) + call.getCall());
    }
}
