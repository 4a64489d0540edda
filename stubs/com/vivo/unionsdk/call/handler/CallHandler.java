// Stands in for the account and payment SDK's generic-call handler interface (com.vivo.unionsdk.call.handler.CallHandler).
package com.vivo.unionsdk.call.handler;

import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

public interface CallHandler {
    void handle(ISdkClient client, SdkCall call);
}
