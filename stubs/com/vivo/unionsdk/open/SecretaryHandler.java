// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.SecretaryHandler.
package com.vivo.unionsdk.open;

public interface SecretaryHandler {
    void onSecretaryEnable(boolean enabled, int reason);

    void onMessageCountChanged(int count);
}
