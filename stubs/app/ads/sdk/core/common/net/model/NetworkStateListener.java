// Stand-in for the ad SDK core's network state listener (app.ads.sdk.core.common.net.model).
package app.ads.sdk.core.common.net.model;

/**
 * Told when the network type is being detected.
 */
public interface NetworkStateListener {
    void onDetect();
}
