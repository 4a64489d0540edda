// Stands in for the account and payment SDK's device-id record (com.vivo.unionsdk.open.IdInfo).
package com.vivo.unionsdk.open;

public class IdInfo {
    private final String vaid;

    public IdInfo(String vaid) {
        this.vaid = vaid;
    }

    public String getVaid() {
        return vaid;
    }
}
