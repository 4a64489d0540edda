// Stand-in for the system helper of the SDK library (com.vivo.ic.SystemUtils): answers from android.os.Build.
package com.vivo.ic;

import android.os.Build;

public class SystemUtils {
    public static boolean isVivoPhone() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
