// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ClientRequestLogoutCommand (sign out).
package com.vivo.unionsdk.cmd;

public class ClientRequestLogoutCommand extends BaseCommand {
    public void setCommandParams(int logoutType) {
        put("logoutType", logoutType);
    }
}
