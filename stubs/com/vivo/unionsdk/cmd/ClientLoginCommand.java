// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ClientLoginCommand (sign in).
package com.vivo.unionsdk.cmd;

import java.util.Map;

public class ClientLoginCommand extends BaseCommand {
    public void setCommandParams(Map<String, String> loginParams, boolean showAuth) {
        if (loginParams != null) {
            params.putAll(loginParams);
        }
        put("showAuth", showAuth);
    }
}
