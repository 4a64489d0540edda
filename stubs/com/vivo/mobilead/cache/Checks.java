// Stand-in for the ad SDK's argument checks (com.vivo.mobilead.cache.Checks).
package com.vivo.mobilead.cache;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object... values) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
    }
}
