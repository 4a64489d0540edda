// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.ConfigurationChangedCommand (the host's configuration changed).
package com.vivo.unionsdk.cmd;

public class ConfigurationChangedCommand extends BaseCommand {
}
