// Stand-in for another ad SDK's entry point (com.qq.e.comm.managers.GDTAdSdk), which the app does not carry:
// initialising takes note of the app id; starting fails, as there is no SDK behind it.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static String appId;

    public interface OnStartListener {
        void onStartFailed(Exception e);

        void onStartSuccess();
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        if (listener != null) {
            listener.onStartFailed(new IllegalStateException("ad SDK not present, app id " + appId));
        }
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** No buyer id or SDK info without the SDK. */
    public static class GDTAdManager {
        public String getBuyerId(java.util.Map<String, Object> params) {
            return null;
        }

        public String getSDKInfo(String posId) {
            return null;
        }
    }
}
