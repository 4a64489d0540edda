/*
 * Works out a resource's byte length from an HTTP response, then hands the response stream to the
 * disk cache under the request URL. The length comes first from the stream's available() count
 * and, only if that is zero, from a response header parsed as a long. The stream goes to the cache
 * after both reads. Every parse call, across all instances, runs under one static lock.
 */
package com.vivo.mobilead.http;

import android.text.TextUtils;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.cache.ResourceCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * 读取响应资源的长度，并将响应流交给资源缓存保存
 */
public class SizeProbeRequest extends BaseRequest<SizeProbeRequest.SizeResult> {

    private String url2;

    /**
     * Static, so parse calls from separate request objects are serialized with each other, not
     * just calls on one instance.
     */
    private static byte[] LOCK = new byte[0];

    public SizeProbeRequest(String url, DownloadCallback callback) {
        super(1, url, callback);
        this.url2 = url;
    }

    @Override
    public SizeResult parse(HttpResponse response) {
        synchronized (LOCK) {
            SizeResult sizeResult = new SizeResult();
            try {
                if (response != null && response.inputStream != null) {
                    InputStream inputStream = response.inputStream;
                    // available() is only an estimate and may return zero, which is what sends
                    // control to the header fallback below.
                    sizeResult.length = inputStream.available();
                }
            } catch (IOException e) {
            }
            try {
                // A header value that is not a valid long makes parseLong throw, which the catch
                // swallows, so the result length stays zero.
                if (sizeResult.length == 0 && response != null) {
                    if (response.headers != null) {
                        if (response.headers.containsKey(StringDecoder2.decryptString(new byte[]{}, 28))) {
                            String length = response.headers.get(StringDecoder.decodeString(new byte[]{}, 186));
                            if (!TextUtils.isEmpty(length)) {
                                sizeResult.length = Long.parseLong(length);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            if(response != null && response.inputStream != null){
                // This runs after both length reads, and available() does not consume bytes, so
                // the cache is handed the stream unread.
                ResourceCache.getInstance().putDisk(url2, response.inputStream);
            }

            return sizeResult;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    public static class SizeResult {
        public long length;
    }
}
