/*
 * Picks the handler for an SdkCall by its call name: one decoded name maps to RealNameCallHandler,
 * and every other name maps to UnsupportedCallHandler.
 */
package com.vivo.unionsdk.call.handler;

import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.open.template.SdkCall;

public class CallHandlerFactory {
    public static CallHandler createHandler(SdkCall call) {
        if (call.getCall().equals(StringDecoder2.decryptString(new byte[]{}, 188))) {
            return new RealNameCallHandler();
        }
        return new UnsupportedCallHandler();
    }
}
