// Stands in for the account and payment SDK's dp helper (com.vivo.unionsdk.utils.DensityUtil).
package com.vivo.unionsdk.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
