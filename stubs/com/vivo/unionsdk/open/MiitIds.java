// Stands in for the account and payment SDK's device-id fetcher (com.vivo.unionsdk.open.MiitIds).
// The ids come from the device-id SDK, which this build does not carry: none are ever fetched.
package com.vivo.unionsdk.open;

import android.content.Context;

public final class MiitIds {
    private static IdInfo ids;

    private MiitIds() {
    }

    /** The ids fetched so far, or null. */
    public static synchronized IdInfo getDeviceAvalidIds(Context context) {
        return ids;
    }
}
