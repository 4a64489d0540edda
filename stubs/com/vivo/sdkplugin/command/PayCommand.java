// Stands in for the account and payment SDK's pay command (com.vivo.sdkplugin.command.PayCommand), which the
// tree lacks: asks the service for the payment request, with the signed-in account's parameters.
package com.vivo.sdkplugin.command;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

public class PayCommand extends BaseCommand {
    public void setParams(Map<String, String> values) {
        params.putAll(values);
    }
}
