// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.JumpCommand (open one of the
// service app's pages, by type, with its parameters).
package com.vivo.unionsdk.cmd;

import android.app.Activity;

import java.util.Map;

public class JumpCommand extends BaseCommand {

    public JumpCommand(Activity activity, int jumpType, Map<String, String> jumpParams) {
        put("jumpType", jumpType);
        if (jumpParams != null) {
            params.putAll(jumpParams);
        }
    }
}
