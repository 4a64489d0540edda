// Stand-in for the system helper of the SDK library (com.vivo.ic.SystemUtils): answers from android.os.Build.
package com.vivo.ic;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class SystemUtils {
    public static boolean isVivoPhone() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The phone's IMEI, or null when there is no telephony or it may not be read. */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The product name of the build. */
    public static String getProductName() {
        return Build.PRODUCT;
    }
}
