// Stand-in for another ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): the app does not carry that
// SDK, so its manager reports no version.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static class TTAdManager {
        public String getSDKVersion() {
            return null;
        }
    }
}
