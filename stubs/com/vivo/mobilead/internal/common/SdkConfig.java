// Stand-in for the ad SDK's config status (com.vivo.mobilead.internal.common.SdkConfig), which the tree lacks:
// the status of the SDK's config as the reports send it; 0 until something sets it.
package com.vivo.mobilead.internal.common;

public final class SdkConfig {
    public static volatile int status;

    private SdkConfig() {
    }
}
