// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.MissOrderHandlerCommand (the game handles lost orders).
package com.vivo.unionsdk.cmd;

public class MissOrderHandlerCommand extends BaseCommand {
}
