// Stands in for the account and payment SDK's manifest component record (com.vivo.unionsdk.check.ComponentInfo).
package com.vivo.unionsdk.check;

public class ComponentInfo {
    private final String name;

    public ComponentInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ComponentInfo{" + name + "}";
    }
}
