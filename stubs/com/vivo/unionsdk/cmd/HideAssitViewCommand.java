// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.HideAssitViewCommand (hide the assist view).
package com.vivo.unionsdk.cmd;

public class HideAssitViewCommand extends BaseCommand {
    public void setCommandParams(long delayMillis, String reason) {
        put("delay", delayMillis);
        put("reason", reason);
    }
}
