// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.VivoCallback.
package com.vivo.unionsdk.open;

public interface VivoCallback {
    void onCallbackResult(String command, String result, String errMsg);
}
