// Stand-in for the ad SDK's ad-platform constants (com.vivo.mobilead.config.AdConfig), which the tree
// lacks. The platforms' codes are not known from the tree, so each stands as a name.
package com.vivo.mobilead.config;

public final class AdConfig {
    public enum Platform {
        TENCENT
    }

    private AdConfig() {
    }
}
