// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.VibrateStatusCallback.
package com.vivo.unionsdk.open;

public interface VibrateStatusCallback {
    void onReceivedVibrateStatus(int status);
}
