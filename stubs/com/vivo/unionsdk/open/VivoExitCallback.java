// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.VivoExitCallback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
