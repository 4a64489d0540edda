// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand (ask whether vibration is on).
package com.vivo.unionsdk.cmd;

public class QueryVibrateEnableStatusCommand extends BaseCommand {
}
