// Stand-in for the ad SDK's app-state config manager (com.vivo.mobilead.manager.ConfigManager): keeps whether
// the app is in the foreground, as the activity tracker reports it.
package com.vivo.mobilead.manager;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private boolean appForeground;
    private boolean paused;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void onAppPaused() {
        paused = true;
    }

    public void onAppResumed() {
        paused = false;
    }

    public void setAppForeground(boolean foreground) {
        appForeground = foreground;
    }

    /** The server has not switched automatic install on. */
    public boolean isAutoInstallEnabled() {
        return false;
    }
}
