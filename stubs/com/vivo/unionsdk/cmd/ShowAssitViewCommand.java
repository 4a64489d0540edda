// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ShowAssitViewCommand (show the assist view).
package com.vivo.unionsdk.cmd;

public class ShowAssitViewCommand extends BaseCommand {
    public void setCommandParams(int x, int y, boolean fullScreen, String reason) {
        put("x", x);
        put("y", y);
        put("fullScreen", fullScreen);
        put("reason", reason);
    }
}
