// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.FillRealNameCallback.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
