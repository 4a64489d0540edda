// Stand-in for the ad SDK's exit-float ad manager (com.vivo.mobilead.unified.exitFloat.ExitFloatManager): keeps
// whether the exit float ad may be shown; the server's answer can switch it off.
package com.vivo.mobilead.unified.exitFloat;

public class ExitFloatManager {
    private static final ExitFloatManager INSTANCE = new ExitFloatManager();
    private volatile boolean enabled = true;

    public static ExitFloatManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
