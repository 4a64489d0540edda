// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ClientLaunchCommand (the game started).
package com.vivo.unionsdk.cmd;

public class ClientLaunchCommand extends BaseCommand {
    public void setParams(String channelInfo, String packageVersion) {
        put("channelInfo", channelInfo);
        put("packageVersion", packageVersion);
    }
}
