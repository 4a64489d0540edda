// Stands in for the account and payment SDK's channel-config answer (com.vivo.unionsdk.channel.ConfigResult):
// valid when the server's result code is 200.
package com.vivo.unionsdk.channel;

import com.vivo.unionsdk.network.DataResult;

public class ConfigResult extends DataResult {
    private String message;
    private boolean enabled;

    public boolean isValid() {
        return getCode() == 200;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
