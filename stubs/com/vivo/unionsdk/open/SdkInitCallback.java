// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.SdkInitCallback.
package com.vivo.unionsdk.open;

public interface SdkInitCallback {
    void onInitFinished();
}
