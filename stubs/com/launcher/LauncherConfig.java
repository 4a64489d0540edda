// Stand-in for the launcher settings the ad SDK reads (com.launcher.LauncherConfig), which the tree lacks: this
// build has no such settings store, so no setting has a value.
package com.launcher;

public final class LauncherConfig {
    private LauncherConfig() {
    }

    public static String readSetting(String key) {
        return null;
    }
}
