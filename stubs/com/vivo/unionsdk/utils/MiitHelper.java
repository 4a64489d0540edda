// Stands in for the account and payment SDK's build-region helper (com.vivo.unionsdk.utils.MiitHelper).
package com.vivo.unionsdk.utils;

public final class MiitHelper {
    private MiitHelper() {
    }

    /** Whether the SDK is the overseas build; this stand-in is the domestic one. */
    public static boolean isOutward() {
        return false;
    }
}
