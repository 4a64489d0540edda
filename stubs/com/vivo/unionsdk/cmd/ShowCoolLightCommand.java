// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ShowCoolLightCommand (show the cool light).
package com.vivo.unionsdk.cmd;

public class ShowCoolLightCommand extends BaseCommand {
    public void setLevel(int level) {
        put("level", level);
    }
}
