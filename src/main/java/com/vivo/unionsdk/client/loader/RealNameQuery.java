/*
 * Requests real-name info through the generic SdkCall channel. It then converts the string map
 * that comes back into success or failure calls on the given callback.
 */
package com.vivo.unionsdk.client.loader;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.Helpers;

import java.util.Map;

public class RealNameQuery {
    public static void queryRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        SdkCallback sdkCallback = new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> result) {
                // The success entry is parsed with false as its default, so a result that lacks
                // the entry is reported as failure.
                boolean isRequestSuccess = Helpers.stringToBoolean(result.get(StringDecoder.decryptString(new byte[]{}, 99)), false);
                if (isRequestSuccess) {
                    boolean isRealName = Helpers.stringToBoolean(result.get(StringDecoder.decryptString(new byte[]{}, 164)), false);
                    // Age uses 0 as its default, so callers can't tell an absent age from an age
                    // of 0.
                    int age = Helpers.stringToInt(result.get(StringDecoder2.decryptString(new byte[]{}, 126)), 0);
                    callback.onGetRealNameInfoSucc(isRealName, age);
                } else {
                    callback.onGetRealNameInfoFailed();
                }
            }
        };
        // The call carries the Activity as its context and the adapter above as its callback; the
        // result arrives later through onSdkResult.
        SdkCall.newCall(StringDecoder.decryptString(new byte[]{}, 172))
                .withContext(activity)
                .setCallback(sdkCallback)
                .call();
    }
}
