// Stand-in for the ad SDK's resource-load callback (com.vivo.mobilead.unified.base.callback.IBack): gets the url
// and what was loaded for it, null when nothing was.
package com.vivo.mobilead.unified.base.callback;

public interface IBack {
    void onBack(String url, Object result);
}
