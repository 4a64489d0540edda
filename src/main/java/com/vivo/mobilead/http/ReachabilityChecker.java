/*
 * Checks whether a URL answers with a success or redirect status, returning a boolean instead of
 * throwing. isReachable returns false at once when the SDK context reports no network. Otherwise
 * it opens a connection through openHttpConnection, which applies the shared SSL socket factory to
 * HTTPS links. It then sends a bodiless request carrying a device-id header and classifies the
 * status code.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.cache.IoUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkTypeHelper;
import com.vivo.mobilead.util.PrivacyPermissionManager;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ReachabilityChecker extends BaseHttp {
    public ReachabilityChecker() {
    }

    public boolean isReachable(String url) {
        boolean isReachable = false;
        HttpURLConnection httpURLConnection = null;
        // The offline short-circuit needs a context; when the context is null, the request is
        // still attempted.
        if(AdSdkManager.getInstance().getContext() != null && NetworkTypeHelper.isDisconnected(AdSdkManager.getInstance().getContext())) {
            return false;
        }
        try {
            httpURLConnection = this.openHttpConnection(new URL(url));
            httpURLConnection.setConnectTimeout('\u2710');
            httpURLConnection.setReadTimeout('\u2710');
            httpURLConnection.setDoOutput(false);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestMethod(StringDecoder.decryptString(new byte[]{}, 0X5e));
            httpURLConnection.setRequestProperty(StringDecoder.decryptString(new byte[]{}, 0x2d), PrivacyPermissionManager.getInstance().getTertiaryDeviceId());
            int statusCode = httpURLConnection.getResponseCode();
            LogUtil.logInfo(StringDecoder.decryptString(new byte[]{}, 0x1a), StringDecoder2.decryptString(new byte[]{}, 0x0c) + statusCode);
            // Codes 200 through 399 count as reachable: for example, 302 gives true and 404 gives
            // false.
            if (statusCode < 200 || statusCode > 399) {
            	isReachable = false;
            } else {
            	isReachable = true;
            }
        } catch (EOFException e) {
	    	LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 0xce), StringDecoder.decryptString(new byte[]{}, 0x1d), e);
		} catch (IOException e) {
			LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 0x61), StringDecoder2.decryptString(new byte[]{}, 0x0f), e);
		} catch (Exception e) {
			LogUtil.logWarningWithThrowable(StringDecoder.decryptString(new byte[]{}, 0x49), StringDecoder2.decryptString(new byte[]{}, 0x8e), e);
		} finally {
            // The finally block runs on success and on every caught failure, so the connection is
            // disconnected on every path once it has been opened.
            try {
                IoUtils.closeQuietly(new Closeable[]{null});
                IoUtils.closeQuietly(new Closeable[]{null});
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            } catch (Exception e) {
            	LogUtil.logWarning(StringDecoder.decryptString(new byte[]{}, 0x65), StringDecoder2.decryptString(new byte[]{}, 0x94) + e);
            }
        }
        return isReachable;
    }

    /**
     * openConnection does not connect yet, so the SSL factory is set before any traffic is sent.
     */
    private HttpURLConnection openHttpConnection(URL url) throws IOException {
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        if (httpConnection instanceof HttpsURLConnection) {
            HttpUtils.applySslSocketFactory((HttpsURLConnection) httpConnection);
        }
        return httpConnection;
    }
}
