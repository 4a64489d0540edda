// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.GetRealNameInfoCommand (ask for the real-name state).
package com.vivo.unionsdk.cmd;

public class GetRealNameInfoCommand extends BaseCommand {
}
