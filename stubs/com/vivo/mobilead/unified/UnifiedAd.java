// Stand-in for the ad SDK's base of its full-screen and banner ads (com.vivo.mobilead.unified.UnifiedAd), which the
// tree lacks: ads are not served in this build, so destroying one only lets go of its listener.
package com.vivo.mobilead.unified;

public abstract class UnifiedAd {
    protected Object listener;

    public void destroy() {
        listener = null;
    }
}
