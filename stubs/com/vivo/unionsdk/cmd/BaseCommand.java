// Stands in for the account and payment SDK's command to the platform's service app
// (com.vivo.unionsdk.cmd.BaseCommand): a key and its parameters, sent as JSON. The service's command
// codes are not part of this build; a command's key is its class name.
package com.vivo.unionsdk.cmd;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCommand {
    protected final Map<String, String> params = new HashMap<>();

    public String getCommandKey() {
        return getClass().getSimpleName();
    }

    public String getJsonArg() {
        return new JSONObject(params).toString();
    }

    protected void put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
    }

    @Override
    public String toString() {
        return getCommandKey() + getJsonArg();
    }
}
