// Stands in for the account and payment SDK's callback com.vivo.unionsdk.open.VivoCommunityCallback.
package com.vivo.unionsdk.open;

public interface VivoCommunityCallback {
    void onCommunityResult(boolean success, String result, String extra);
}
