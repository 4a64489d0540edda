// Stand-in for the ad SDK's float icon ad (com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd),
// which the app keeps; ads are not served here.
package com.vivo.mobilead.unified.icon;

public class UnifiedVivoFloatIconAd {
}
