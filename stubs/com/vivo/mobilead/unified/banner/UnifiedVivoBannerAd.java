// Stand-in for the ad SDK's banner ad (com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd), of
// which the app keeps one per banner; ads are not served here.
package com.vivo.mobilead.unified.banner;

public class UnifiedVivoBannerAd {
}
