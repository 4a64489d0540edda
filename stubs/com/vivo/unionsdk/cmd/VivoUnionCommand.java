// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.VivoUnionCommand (a named command with data).
package com.vivo.unionsdk.cmd;

public class VivoUnionCommand extends BaseCommand {
    public void setCommandParams(String command, String data) {
        put("command", command);
        put("data", data);
    }
}
