// Stands in for the account and payment SDK's record of a dynamically loaded client
// (com.vivo.unionsdk.dynamic.client.internal.DynamicClientInfo). This build runs the built-in client
// and loads no plugin: none is available or connected, and it has no version.
package com.vivo.unionsdk.dynamic.client.internal;

public final class DynamicClientInfo {
    private static final DynamicClientInfo INSTANCE = new DynamicClientInfo();

    private DynamicClientInfo() {
    }

    public static DynamicClientInfo getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public String getVersionName() {
        return "";
    }
}
