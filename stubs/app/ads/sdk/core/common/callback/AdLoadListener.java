// Stand-in for the ad SDK core's load listener type (app.ads.sdk.core.common.callback.AdLoadListener).
package app.ads.sdk.core.common.callback;

/**
 * Listener that an ad request is made for.
 */
public interface AdLoadListener {
}
