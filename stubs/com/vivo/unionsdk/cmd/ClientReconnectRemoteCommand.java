// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand (the SDK reconnected).
package com.vivo.unionsdk.cmd;

public class ClientReconnectRemoteCommand extends BaseCommand {
}
