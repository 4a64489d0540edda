// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.VivoRealNameInfoCallback.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
