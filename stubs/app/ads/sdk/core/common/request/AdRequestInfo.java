// Stand-in for the ad SDK core's ad request (app.ads.sdk.core.common.request.AdRequestInfo).
package app.ads.sdk.core.common.request;

import app.ads.sdk.core.common.callback.AdLoadListener;

/**
 * An ad request: its type, mode, placement, timestamp, the app it promotes, its loader and
 * listener.
 */
public class AdRequestInfo {
    public int adType;
    public int requestMode;
    public String placementId;
    public long timestamp;
    public AppInfo appInfo;
    public AdLoader adLoader;
    public AdLoadListener listener;

    public int getAdType() {
        return adType;
    }

    public int getRequestMode() {
        return requestMode;
    }

    public String getPlacementId() {
        return placementId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasTimestamp() {
        return timestamp > 0;
    }

    public boolean isAppAd() {
        return appInfo != null;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public AdLoadListener getListener() {
        return listener;
    }

    public static class AppInfo {
        public String packageName;

        public String getPackageName() {
            return packageName;
        }
    }
}
