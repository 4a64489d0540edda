// Stand-in for the ad SDK core's loader type (app.ads.sdk.core.common.request.AdLoader).
package app.ads.sdk.core.common.request;

/**
 * The loader an ad request is made with.
 */
public class AdLoader {
}
