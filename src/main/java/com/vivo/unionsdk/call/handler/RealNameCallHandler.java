/*
 * Answers a real-name SdkCall by asking the ISdkClient for real-name info. It then turns the
 * asynchronous answer into a string map that it passes to the call's own callback.
 */
package com.vivo.unionsdk.call.handler;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.HashMap;
import java.util.Map;

public class RealNameCallHandler implements CallHandler {
    @Override
    public void handle(ISdkClient client, SdkCall call) {
        // The call's context is cast to Activity, so a call built with a non-Activity context
        // fails here with ClassCastException.
        client.getRealNameInfo((Activity) call.getContext(), new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Map<String, String> result = new HashMap<>();
                // On success the map gets a flag set to "true", plus the real-name flag and the
                // age as decimal strings; for example, age 18 becomes "18".
                result.put(StringDecoder.decryptString(new byte[]{}, 70), String.valueOf(true));
                result.put(StringDecoder.decryptString(new byte[]{}, 3), String.valueOf(isRealName));
                result.put(StringDecoder2.decryptString(new byte[]{}, 119), String.valueOf(age));
                call.getCallback().onSdkResult(result);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Map<String, String> result = new HashMap<>();
                // On failure the map holds a single entry whose value is "true", with no real-name
                // or age entries.
                result.put(StringDecoder.decryptString(new byte[]{}, 247), String.valueOf(true));
                call.getCallback().onSdkResult(result);
            }
        });
    }
}
