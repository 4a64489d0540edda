// Stands in for the account and payment SDK's manifest meta-data record (com.vivo.unionsdk.check.MetaEntry).
package com.vivo.unionsdk.check;

public class MetaEntry extends ComponentInfo {
    private final String value;

    public MetaEntry(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
