/*
 * Runs one HTTP request as a SafetyTask and reports the outcome to a DataLoadListener; nothing
 * happens while InitManager is disabled. doTask opens the connection and picks the request method
 * from the method code. When params are present, it signs them and writes them as the request
 * body. The response is then routed: an OK response with a parser is read as text, parsed as JSON
 * and turned into a DataResult. Any other response goes as a raw stream to a StreamDataListener,
 * or fails with code 2. Exceptions outside parsing give code 0, parsing failures give code 1, and
 * the stream and connection are closed in finally.
 */
package com.vivo.unionsdk.network;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.unionsdk.account2.InitManager;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpDataLoadTask extends SafetyTask {
    private DataLoadListener listener;
    private String url;
    private HashMap<String, String> params;
    private DataParser parser;
    private static final Charset charset = StandardCharsets.UTF_8;
    /**
     * The value is only compared with 1: code 1 selects one request method, and any other value
     * selects the other.
     */
    private int method = 0;
    /**
     * When true, a content-type header is set and params are sent as a JSON object instead of a
     * form body.
     */
    private boolean jsonBody = false;

    public HttpDataLoadTask(HashMap<String, String> params, int method, String url, DataLoadListener listener, DataParser parser) {
        this.params = params;
        this.url = url;
        this.listener = listener;
        this.parser = parser;
        this.method = method;
    }

    /**
     * Joins URL-encoded key=value pairs in the map's iteration order and ends each pair with '&',
     * so the result has a trailing '&'. A null value becomes an empty value. For example, {a: "x
     * y", b: null} gives "a=x+y&b=&". An empty map gives "".
     */
    private String encodeForm(Map<String, String> form) {
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                encoded.append(URLEncoder.encode(entry.getKey(), charset.name()));
                encoded.append('=');
                String value = entry.getValue();
                encoded.append(value == null ? "" : URLEncoder.encode(value, charset.name()));
                encoded.append('&');
            }
        } catch (UnsupportedEncodingException exception) {
            // If encoding fails, an empty body is returned rather than a partial one.
            return "";
        }
        return encoded.toString();
    }

    @Override
    public void doTask() {
        // The listener gets no callback at all in this case.
        if (!InitManager.getInstance().isEnabled()) {
            return;
        }
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            if (method == 1) {
                conn.setRequestMethod(StringDecoder2.decryptString(new byte[]{}, 56));
            } else {
                conn.setRequestMethod(StringDecoder2.decryptString(new byte[]{}, 49));
            }
            // Only the connect timeout is set here; reads use the connection's default.
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setInstanceFollowRedirects(true);
            if (jsonBody) {
                conn.setRequestProperty(StringDecoder2.decryptString(new byte[]{}, 113), StringDecoder.decodeString(new byte[]{}, 166));
            }
            // Without params, no body is written and doOutput stays false.
            if (params != null) {
                String key, value;
                // The signing helper's result is used only when it has at least two entries and
                // both the key and the value are non-empty. The signature is put into the caller's
                // own params map, so it remains there after this call.
                String[] signArray = UrlHelpers.getSignParamForPostRequest(params);
                if (signArray.length > 1) {
                    key = signArray[0];
                    value = signArray[1];
                } else {
                    key = null;
                    value = null;
                }
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
                // doOutput must be set before getOutputStream. The writer is closed before the
                // response code is read, which completes the request body.
                conn.setDoOutput(true);
                PrintWriter out = new PrintWriter(conn.getOutputStream());
                if (jsonBody) {
                    JSONObject jsonObject = new JSONObject(params);
                    out.write(jsonObject.toString());
                } else {
                    out.write(encodeForm(params));
                }
                out.flush();
                out.close();
            }
            // The response takes one of three routes. OK with a parser reads the normal stream.
            // Otherwise a StreamDataListener gets the error stream for codes 400 and up, or the
            // normal stream below 400. Any other listener gets LoadError 2: for example, a 404
            // with a plain listener fails with code 2.
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK && parser != null) {
                in = conn.getInputStream();
            } else if (listener instanceof StreamDataListener) {
                in = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
            } else {
                if (listener != null) {
                    listener.onDataLoadFailed(new LoadError(2));
                }
                // The finally block still runs after this return and disconnects the connection.
                return;
            }
            // Anything but an OK response with a parser goes to the stream listener as is
            if (responseCode != HttpURLConnection.HTTP_OK || parser == null) {
                // getErrorStream can return null, for example when the server sent no body; code 2
                // is then reported. The stream is closed in finally after onDataLoaded returns, so
                // the listener has to read it before returning.
                if (in != null) {
                    ((StreamDataListener) listener).onDataLoaded(in);
                } else {
                    listener.onDataLoadFailed(new LoadError(2));
                }
            } else {
                // Each line is rejoined with a decoded separator, and then the whole text is
                // parsed as a single JSON object.
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, charset));
                String line;
                StringBuilder builder = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append(StringDecoder2.decryptString(new byte[]{}, 100));
                }
                // A body that is not a JSON object, or a parser that throws, gives LoadError 1.
                // The success callback also runs inside this try, so an exception thrown from it
                // is reported as code 1 as well.
                try {
                    JSONObject json = new JSONObject(builder.toString());
                    DataResult result = parser.parseData(json);
                    if (listener != null) {
                        listener.onDataLoadSucceeded(result);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onDataLoadFailed(new LoadError(1));
                    }
                    LOG.e(StringDecoder2.decryptString(new byte[]{}, 166), StringDecoder.decodeString(new byte[]{}, 228), e);
                }
            }
        } catch (Exception e) {
            // Any other exception, such as a malformed URL, a connection failure or a timeout, is
            // reported as code 0.
            if (listener != null) {
                listener.onDataLoadFailed(new LoadError(0));
            }
            LOG.e(StringDecoder.decodeString(new byte[]{}, 20), StringDecoder2.decryptString(new byte[]{}, 95), e);
        } finally {
            // A failure to close the stream calls onDataLoadFailed with null, and this can follow
            // a success or failure callback that was already sent.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    LOG.e(StringDecoder2.decryptString(new byte[]{}, 174), StringDecoder2.decryptString(new byte[]{}, 25), ex);
                    if (listener != null) {
                        listener.onDataLoadFailed(null);
                    }
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
