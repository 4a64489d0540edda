/*
 * Sends one HTTP request described by a BaseRequest over HttpURLConnection and hands the parsed
 * body back to that request. requestWithRetry calls execute repeatedly. execute first checks
 * connectivity and the encryption state, builds a url-encoded body for type 2, and opens the
 * connection through openConnection2. Only a 200 status leads to parsing the stream and delivering
 * a non-null result; a non-200 status or a caught exception ends in a RequestException with code
 * 40216. The finally block releases the streams and the connection on every path out of the try.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.net.Uri;

import com.vivo.mobilead.manager.AdSdkManager;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.NetworkTypeHelper;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpRequest extends BaseHttp {
    /**
     * Supplies the URL, type, body parameters, charset, and the parse and delivery callbacks used
     * by execute.
     */
    private BaseRequest request;

    public HttpRequest(BaseRequest request) {
        this.request = request;
    }

    /**
     * Returns the first result execute produces without throwing. With retryCount 3, execute runs
     * at most three times before the final exception. A count of zero or less skips the loop and
     * throws at once.
     */
    @Override
    public Object requestWithRetry(int retryCount) throws RequestException {
        // Each failed attempt is logged and retried until the count is used up
        for (int i = 0; i < retryCount; i++) {
            LogUtil.logInfo( StringDecoder.decryptString(new byte[]{}, 218), StringDecoder.decryptString(new byte[]{}, 150)+ i);
            try {
                return execute();
            } catch (RequestException exception) {
                LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 217),
                        StringDecoder.decryptString(new byte[]{}, 90));
            }
        }
        throw new RequestException(40216,
                StringDecoder.decryptString(new byte[]{}, 58));
    }

    public Object execute() throws RequestException {
        // The offline check runs only when a context is available; a null context lets the request
        // proceed.
        if (AdSdkManager.getInstance().getContext() != null && NetworkTypeHelper.isDisconnected(AdSdkManager
                .getInstance().getContext())) {
            throw new RequestException(40216,
                    StringDecoder.decryptString(new byte[]{}, 14));
        }

        String urlString = request.getUrl();

        // The request is rejected before any connection is opened when encryption was required but
        // did not succeed.
        if (request.isEncryptionEnabled() && !request.isEncryptionSucceeded()) {
            throw new RequestException(402127,
                    StringDecoder2.decryptString(new byte[]{}, 163));
        }

        LogUtil.logInfo( StringDecoder.decryptString(new byte[]{}, 218), StringDecoder2.decryptString(new byte[]{}, 42) + urlString + StringDecoder2.decryptString(new byte[]{}, 182));
        int method = request.getType();
        Uri.Builder uriBuilder = new Uri.Builder();
        // POST parameters are sent as a url-encoded body
        if (method == 2) {
            Map<String, String> params = request.getHeaders();
            if (params == null) {
                params = new HashMap<>();
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // With no parameters the encoded query is null, so it becomes an empty string and a type 2
        // request sends a zero-length body.
        String paramsEncoded = uriBuilder.build().getEncodedQuery();
        if (paramsEncoded == null) {
            paramsEncoded = "";
        }

        LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 29), StringDecoder2.decryptString(new byte[]{}, 8) + urlString);
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        OutputStream oStream = null;
        try {
            connection = openConnection2(urlString);

            // Connect and read each time out after 10000 ms.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);

            if (method == 2) {
                connection.setDoOutput(true);
                // Fixed-length mode sets the Content-Length up front, so the bytes written below
                // must match this count exactly.
                connection.setFixedLengthStreamingMode(paramsEncoded.getBytes().length);
                connection.setRequestMethod(StringDecoder2.decryptString(new byte[]{}, 236));
                oStream = connection.getOutputStream();
                outputStream = new BufferedOutputStream(oStream);
                outputStream.write(paramsEncoded.getBytes(request.getBodyCharset()));

                outputStream.flush();
                outputStream.close();
                // Already closed; the finally block must not close it again
                outputStream = null;
                oStream.close();
                oStream = null;
            } else if (method == 1) {
                connection.setRequestMethod(StringDecoder2.decryptString(new byte[]{}, 25));
            }

            // Reading the header fields makes the connection send the request, so a network
            // failure surfaces here as an IOException.
            Map<String, String> headers = HttpUtils.flattenHeaders(connection.getHeaderFields());

            LogUtil.logInfo( StringDecoder2.decryptString(new byte[]{}, 104), StringDecoder2.decryptString(new byte[]{}, 188) + connection.getResponseCode());

            if (connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                Object result = null;
                try {
                    // parse must consume the stream before returning, because the finally block
                    // closes it even when the result is returned.
                    result = request.parse(new HttpResponse(inputStream, headers));
                    if (result != null) {
                        request.deliverResult(result);
                    }
                } catch (RequestException e) {
                    throw e;
                }
                return result;
            }
            // A non-200 status leaves the try normally and reaches the RequestException thrown
            // after the finally block.
            LogUtil.logInfo( StringDecoder2.decryptString(new byte[]{}, 146), StringDecoder2.decryptString(new byte[]{}, 122)+ "false");
        } catch (EOFException e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decryptString(new byte[]{}, 46),
                    StringDecoder.decryptString(new byte[]{}, 172), e);
        } catch (IOException e) {
            LogUtil.logWarningWithThrowable(StringDecoder.decryptString(new byte[]{}, 65),
                    StringDecoder.decryptString(new byte[]{}, 28), e);
        } catch (Exception e) {
            LogUtil.logWarningWithThrowable(StringDecoder2.decryptString(new byte[]{}, 209),
                    StringDecoder2.decryptString(new byte[]{}, 165), e);
        } finally {
            // Each resource is closed on its own, so a failure closing one still lets the others
            // and the connection be released.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 38),
                            StringDecoder.decryptString(new byte[]{}, 16) + e);
                }
            }
            if (oStream != null) {
                try {
                    oStream.close();
                } catch (Exception e) {
                    LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 194),
                            StringDecoder2.decryptString(new byte[]{}, 182) + e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    LogUtil.logWarning(StringDecoder2.decryptString(new byte[]{}, 36),
                            StringDecoder2.decryptString(new byte[]{}, 205) + e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        throw new RequestException(40216,
                StringDecoder2.decryptString(new byte[]{}, 34));
    }

    /**
     * HTTPS connections get their socket factory from HttpUtils before use; plain HTTP connections
     * are returned as they are.
     */
    private HttpURLConnection openConnection2(String urlString) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlString).openConnection();
        if (connection instanceof HttpsURLConnection) {
            HttpUtils.applySslSocketFactory((HttpsURLConnection) connection);
        }
        return connection;
    }

}
