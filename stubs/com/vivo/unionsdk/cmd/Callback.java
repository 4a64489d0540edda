// Stands in for the account and payment SDK's handler of a command from the service app
// (com.vivo.unionsdk.cmd.Callback): the command's code, its parameters, and doExec() to act on them.
package com.vivo.unionsdk.cmd;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class Callback {
    private final int commandCode;
    private final Map<String, String> params = new HashMap<>();

    public Callback(int commandCode) {
        this.commandCode = commandCode;
    }

    public String getParam(String key) {
        return params.get(key);
    }

    public abstract void doExec(Context context, boolean isCallbackNotEmpty);
}
