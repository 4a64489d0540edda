// Stand-in for the ad SDK's privacy-consent flag of a video ad source (com.vivo.mobilead.util.PrivacyChecker), which
// the tree lacks: no consent is on record in this build.
package com.vivo.mobilead.util;

public final class PrivacyChecker {
    private PrivacyChecker() {
    }

    public static boolean isAllowed() {
        return false;
    }
}
