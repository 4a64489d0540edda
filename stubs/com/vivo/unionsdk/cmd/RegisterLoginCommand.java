// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.RegisterLoginCommand (the game signed in by itself).
package com.vivo.unionsdk.cmd;

public class RegisterLoginCommand extends BaseCommand {
    public void setCommandParams(String openId, String token, String extra1, String extra2) {
        put("openId", openId);
        put("token", token);
        put("extra1", extra1);
        put("extra2", extra2);
    }
}
