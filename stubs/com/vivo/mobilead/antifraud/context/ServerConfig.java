// Stand-in for the anti-fraud SDK's server-side settings (com.vivo.mobilead.antifraud.context.ServerConfig).
package com.vivo.mobilead.antifraud.context;

public class ServerConfig {
    private final int retryLimit;
    private final boolean disabled;

    public ServerConfig(int retryLimit, boolean disabled) {
        this.retryLimit = retryLimit;
        this.disabled = disabled;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
