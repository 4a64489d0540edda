// Stands in for the account and payment SDK's start-up hook (com.vivo.unionsdk.SdkBootstrap). What it
// starts belongs to the platform's service, which this build does not have; it lets the start go on.
package com.vivo.unionsdk;

import android.content.Context;

public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    public static void init(Context context) {
    }
}
