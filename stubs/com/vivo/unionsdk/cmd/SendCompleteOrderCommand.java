// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.SendCompleteOrderCommand (orders the game has delivered).
package com.vivo.unionsdk.cmd;

public class SendCompleteOrderCommand extends BaseCommand {
    public void setParams(String transNos) {
        put("transNos", transNos);
    }
}
