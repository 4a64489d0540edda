// Stands in for the account and payment SDK's command com.vivo.unionsdk.cmd.RestoreLoginStateCommand (restore the signed-in account).
package com.vivo.unionsdk.cmd;

import com.vivo.sdkplugin.cache.PluginEntry;

public class RestoreLoginStateCommand extends BaseCommand {
    public void setCommandPrams(PluginEntry entry) {
        put("account", entry);
    }

    public void addParentParam(PluginEntry parent) {
        put("parent", parent);
    }
}
