// Stands in for the account and payment SDK's session-state record (com.vivo.unionsdk.AppStateTracker):
// the signed-in user, the assist view's screen position, the last payment time and the install channel.
package com.vivo.unionsdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppStateTracker {
    private static AppStateTracker instance;

    private final Context context;
    private String userId;
    private long lastTime;
    private final int[] screenSize = new int[2];

    private AppStateTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppStateTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AppStateTracker(context);
        }
        return instance;
    }

    public void track(String userId) {
        this.userId = userId;
    }

    public void setUserId(String userId) {
        track(userId);
    }

    public void recordTime(long time) {
        this.lastTime = time;
    }

    public void setScreenSize(int x, int y) {
        screenSize[0] = x;
        screenSize[1] = y;
    }

    public int[] getScreenSize() {
        return screenSize;
    }

    /** The installer (store) the host came from, "" when unknown. */
    @SuppressWarnings("deprecation")
    public String getChannel() {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (Exception e) {
            return "";
        }
    }

    /** What the sign-in command carries of this session: the user and the last payment time. */
    public Map<String, String> getLoginParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("lastTime", String.valueOf(lastTime));
        return params;
    }
}
