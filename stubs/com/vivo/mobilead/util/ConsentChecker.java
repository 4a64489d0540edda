// Stand-in for the ad SDK's consent flag of a banner ad source (com.vivo.mobilead.util.ConsentChecker), which the
// tree lacks: no consent is on record in this build.
package com.vivo.mobilead.util;

public final class ConsentChecker {
    private ConsentChecker() {
    }

    public static boolean isAllowed() {
        return false;
    }
}
