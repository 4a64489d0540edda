// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.SendChannelInfoCommand (the install channel).
package com.vivo.unionsdk.cmd;

public class SendChannelInfoCommand extends BaseCommand {
    public void setParams(String channelInfo) {
        put("channelInfo", channelInfo);
    }
}
