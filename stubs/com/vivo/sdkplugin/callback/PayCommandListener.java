// Stands in for the account and payment SDK's pay-command listener (com.vivo.sdkplugin.callback.PayCommandListener),
// which the tree lacks: hears the payment request that the service sends back for a PayCommand.
package com.vivo.sdkplugin.callback;

import com.vivo.unionsdk.open.VivoPayInfo;

public interface PayCommandListener {
    void onPayCommand(VivoPayInfo payInfo);
}
