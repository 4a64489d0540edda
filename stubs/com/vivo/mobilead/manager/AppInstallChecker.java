// Stand-in for the ad SDK's mini-program launcher (com.vivo.mobilead.manager.AppInstallChecker), which the tree
// lacks: it opens an ad's target in a host app whose SDK the app would have to carry. This build carries none,
// so no app key is allowed, the host is never ready and nothing is launched.
package com.vivo.mobilead.manager;

import android.content.Context;

import com.vivo.ad.model.AdButtonInfo;

public class AppInstallChecker {
    private static AppInstallChecker instance;

    public static synchronized AppInstallChecker getInstance(Context context) {
        if (instance == null) {
            instance = new AppInstallChecker();
        }
        return instance;
    }

    public boolean isAllowed(String appKey) {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean launch(AdButtonInfo target) {
        return false;
    }
}
