// Stand-in for the ad SDK runtime's manager (app.sdk.runtime.SdkManager): it holds the application
// the SDK was started with, none until one is set.
package app.sdk.runtime;

import android.app.Application;

public class SdkManager {
    public static final SdkManager INSTANCE = new SdkManager();

    public Application application;

    public static SdkManager getSharedInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }
}
