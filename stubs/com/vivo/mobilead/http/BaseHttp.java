// Stand-in for the ad SDK's HTTP base (com.vivo.mobilead.http.BaseHttp): a request that can be run with retries;
// HttpRequest is the one that does it.
package com.vivo.mobilead.http;

public abstract class BaseHttp {
    public Object requestWithRetry(int retryCount) throws RequestException {
        throw new UnsupportedOperationException();
    }
}
