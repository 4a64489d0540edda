// Stand-in for the ad SDK's reader of a phone maker's own OAID service (com.vivo.mobilead.identifier.vendor):
// no such service is in this build, so there is no id.
package com.vivo.mobilead.identifier.vendor;

import android.content.Context;

public class OaidProvider {
    public static String getOaid(Context context) {
        return null;
    }
}
