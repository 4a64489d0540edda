// Stands in for the account and payment SDK's device-id record with an OAID (com.vivo.unionsdk.cache.OaidIdInfo).
package com.vivo.unionsdk.cache;

import com.vivo.unionsdk.open.IdInfo;

public class OaidIdInfo extends IdInfo {
    private final String oaid;

    public OaidIdInfo(String vaid, String oaid) {
        super(vaid);
        this.oaid = oaid;
    }

    public String getOaid() {
        return oaid;
    }
}
