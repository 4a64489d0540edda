// Stands in for the account and payment SDK's anti-addiction part (com.vivo.sdkplugin.AntiAddictionManager),
// which the tree lacks. Play-time rules are the service's and are not rebuilt: the page's request is logged.
package com.vivo.sdkplugin;

import android.content.Context;

import com.vivo.unionsdk.utils.LOG;

public class AntiAddictionManager {
    private static final AntiAddictionManager INSTANCE = new AntiAddictionManager();

    public static AntiAddictionManager getInstance() {
        return INSTANCE;
    }

    public void doAntiAddiction(Context context, String info, boolean flag) {
        LOG.i("AntiAddictionManager", "doAntiAddiction " + flag + " " + info);
    }
}
