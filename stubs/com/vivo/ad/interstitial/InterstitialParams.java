// Stand-in for the ad SDK's interstitial ad parameters (com.vivo.ad.interstitial.InterstitialParams): the
// interstitial view is handed one and reads nothing from it.
package com.vivo.ad.interstitial;

public class InterstitialParams {
}
