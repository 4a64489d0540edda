// Stand-in for the anti-fraud SDK's entry point (com.vivo.mobilead.antifraud.VivoAntiFraud): keeps the options and
// the application context, sets up the device id stores and starts the server id request; the server answers
// through the registered callback.
package com.vivo.mobilead.antifraud;

import android.content.Context;

import com.vivo.mobilead.antifraud.context.AppContextHolder;
import com.vivo.mobilead.antifraud.deviceid.DeviceIdManager;
import com.vivo.mobilead.antifraud.deviceid.DeviceIdManager2;

import java.util.Set;

public class VivoAntiFraud {
    public static VivoOption option;
    private static IServerSmidCallback serverIdCallback;

    public static boolean create(Context context, VivoOption vivoOption) {
        if (context == null || vivoOption == null) {
            return false;
        }
        option = vivoOption;
        AppContextHolder.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DeviceIdManager2.getInstance().init(vivoOption.getOrganization(), vivoOption.getAppId());
        DeviceIdManager.getInstance().startRetry();
        return true;
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static IServerSmidCallback getServerIdCallback() {
        return serverIdCallback;
    }

    public interface IServerSmidCallback {
        void onSuccess(String smid);

        void onError(int errorCode);
    }

    public interface IDeviceIdCallback {
        void onResult(String deviceId);
    }

    public static class VivoOption {
        private String organization;
        private String appId;
        private String publicKey;
        private String url;
        private String confUrl;
        private String channelId;
        private String versionName;
        private boolean enabled;
        private Set<String> notCollect;

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setConfUrl(String confUrl) {
            this.confUrl = confUrl;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getVersionName() {
            return versionName;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /** The items that must not be collected. */
        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }

        public Set<String> getDisabledItems() {
            return notCollect;
        }
    }
}
