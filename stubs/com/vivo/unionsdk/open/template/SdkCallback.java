// Stands in for the account and payment SDK's generic call result (com.vivo.unionsdk.open.template.SdkCallback).
package com.vivo.unionsdk.open.template;

import java.util.Map;

public interface SdkCallback {
    void onSdkResult(Map<String, String> result);
}
