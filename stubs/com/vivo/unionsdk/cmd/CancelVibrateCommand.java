// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.CancelVibrateCommand (stop the game vibration).
package com.vivo.unionsdk.cmd;

public class CancelVibrateCommand extends BaseCommand {
}
