// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.MissOrderEventHandler.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
