/*
 * Makes sure one resource URL is in the disk cache, downloading it through HttpRequest only when
 * it is missing. The outcome is reported twice: through the optional listener, and as the return
 * value, 0 for success and 1 for failure.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.cache.ResourceCache;
import com.vivo.mobilead.util.LogUtil;

import java.util.concurrent.Callable;

public class ResourcePreloader implements Callable<Integer> {

    private String url;
    private AdLoadListener listener;

    public ResourcePreloader(String tag, String url, AdLoadListener listener){
        this.url = url;
        this.listener = listener;
    }

    @Override
    public Integer call() throws Exception {
        int ret = 0;
        // A null URL fails at once with error code 402122 and no network access.
        if (null != url) {
            boolean exists = ResourceCache.getInstance().existsInDiskCache(url);
            LogUtil.logDebug(StringDecoder.decryptString(new byte[]{}, 0x74), StringDecoder2.decryptString(new byte[]{}, 0x85) + exists);
            // A cache hit skips the download entirely but still reports success to the listener.
            if(!exists) {
                ResourceRequest request = new ResourceRequest(url, null);
                HttpRequest httpRequest = new HttpRequest(request);
                try {
                    // The request is given a retry count of 3. A RequestException that escapes it
                    // is turned into an AdError with the same code and message.
                    httpRequest.requestWithRetry(3);
                } catch (RequestException e) {
                    ret = 1;
                    if (null != listener) {
                        listener.onError(new AdError(e.getErrorCode(), e.getErrorMessage(), null, null));
                    }
                    return ret;
                }
                if (null != listener) {
                    listener.onSuccess();
                }
            } else {
                if (null != listener) {
                    listener.onSuccess();
                }
            }
        } else {
            ret = 1;
            if (null != listener) {
                listener.onError(new AdError(402122, StringDecoder2.decryptString(new byte[]{}, 0xa7), null, null));
            }
        }
        return ret;
    }
}
