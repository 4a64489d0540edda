// Stand-in for the ad SDK's base of its native ads (com.vivo.mobilead.unified.base.BaseAd), which the tree lacks: it
// keeps the listener it is handed; ads are not served in this build, so destroying one only lets go of it.
package com.vivo.mobilead.unified.base;

public abstract class BaseAd {
    private Object listener;

    public void setAdListener(Object listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
