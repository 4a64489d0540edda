// Stand-in for the ad SDK's core manager (com.vivo.mobilead.manager.AdSdkManager): holds the context, the
// current activity and the settings the SDK's outside init hands it; nothing is collected or switched on
// until that init says so.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.data.DatabaseManager;

public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private Context context;
    private Activity activity;
    private String appId;
    private final SdkConfig config = new SdkConfig();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    /** What the SDK's outside init call hands over; it opens the SDK's record store. */
    public void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
        if (this.context != null) {
            DatabaseManager.getInstance().initialize(this.context);
        }
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public int getAccessMode() {
        return 0;
    }

    public int getMode() {
        return 0;
    }

    public int getPrivacyMode() {
        return 0;
    }

    public long getSessionId() {
        return 0L;
    }

    public boolean isDefaultCollectEnabled() {
        return false;
    }

    public boolean isDeviceInfoAllowed() {
        return false;
    }

    /** Which other ad SDKs the app carries: none in this build. */
    public static class SdkConfig {
        public boolean isThird() {
            return false;
        }

        public boolean isGdt() {
            return false;
        }

        public boolean isKs() {
            return false;
        }

        public boolean isTt() {
            return false;
        }
    }
}
