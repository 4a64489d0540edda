// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ShowSecretaryCommand (show the secretary).
package com.vivo.unionsdk.cmd;

public class ShowSecretaryCommand extends BaseCommand {
}
