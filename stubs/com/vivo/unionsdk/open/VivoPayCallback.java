// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.VivoPayCallback.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
