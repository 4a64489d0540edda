// Stand-in for the ad SDK core's network types (app.ads.sdk.core.common.net.model.NetworkType).
package app.ads.sdk.core.common.net.model;

public enum NetworkType {
    UNKNOWN,
    WIFI,
    NET_2G,
    NET_3G,
    NET_4G
}
