// Stand-in for the other ad SDK's holder of the app context. That SDK's start-up, which would set
// it, is not here, so it holds none.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAppContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
