// Stand-in for the ad SDK core's trusted hosts (app.ads.sdk.core.common.config.HostConfig).
package app.ads.sdk.core.common.config;

/**
 * The ad server hosts the app trusts besides the built-in one; none until set.
 */
public class HostConfig {
    public static String primaryHost;
    public static String secondaryHost;

    public static String getPrimaryHost() {
        return primaryHost;
    }

    public static String getSecondaryHost() {
        return secondaryHost;
    }
}
