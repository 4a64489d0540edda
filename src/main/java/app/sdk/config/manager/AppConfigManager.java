package app.sdk.config.manager;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.vivo.mobilead.manager.AdSdkManager;

/**
 * The app's own identity as the ad reports send it: its ad app id, package and version.
 */
public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /** The app's config for reports of the given source type; every source reports the same app. */
    public AppConfig getAppConfig(int sourceType) {
        AppConfig config = new AppConfig();
        config.appId = AdSdkManager.getInstance().getAppId();
        Context context = AdSdkManager.getInstance().getContext();
        if (context != null) {
            config.packageName = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(config.packageName, 0);
                config.versionName = info.versionName;
                config.versionCode = String.valueOf(info.versionCode);
            } catch (Exception e) {
                // the package is the running app's own: it is always there
            }
        }
        return config;
    }

    public static class AppConfig {
        private String appId;
        private String packageName;
        private String versionName;
        private String versionCode;

        public String getAppId() {
            return appId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionCode() {
            return versionCode;
        }
    }
}
