// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.AuthenticCallback.
package com.vivo.unionsdk.open;

public interface AuthenticCallback {
    void verifyOk();

    void verifyFailed(int code);
}
