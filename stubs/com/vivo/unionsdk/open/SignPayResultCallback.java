// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.SignPayResultCallback.
package com.vivo.unionsdk.open;

public interface SignPayResultCallback {
    void onSignPayResult(int code, String result);
}
