// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.GameVibrateCommand (vibrate with an effect).
package com.vivo.unionsdk.cmd;

public class GameVibrateCommand extends BaseCommand {
    public void setEffectID(int effectId) {
        put("effectId", effectId);
    }
}
