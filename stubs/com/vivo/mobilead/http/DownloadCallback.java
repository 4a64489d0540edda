// Stand-in for the ad SDK's request result callback (com.vivo.mobilead.http.DownloadCallback).
package com.vivo.mobilead.http;

public interface DownloadCallback {
    void onResult(Object result);
}
