// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.RegisterSecretaryCommand (the game takes secretary messages).
package com.vivo.unionsdk.cmd;

public class RegisterSecretaryCommand extends BaseCommand {
}
