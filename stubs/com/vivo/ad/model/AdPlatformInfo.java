// Stand-in for the ad SDK's platform entry (com.vivo.ad.model.AdPlatformInfo), which the tree lacks: an ad
// platform's id and title in the ad-source config.
package com.vivo.ad.model;

public class AdPlatformInfo {
    public int id;
    public String title;
}
