// Stands in for the account and payment SDK's command server (com.vivo.unionsdk.cmd.CommandServer), the side
// other games' SDKs register with. This build serves no other package, so none has an app type: -1.
package com.vivo.unionsdk.cmd;

import android.content.Context;

public final class CommandServer {
    private static final CommandServer INSTANCE = new CommandServer();

    private CommandServer() {
    }

    public static CommandServer getInstance(Context context) {
        return INSTANCE;
    }

    public int getAppType(String packageName) {
        return -1;
    }
}
