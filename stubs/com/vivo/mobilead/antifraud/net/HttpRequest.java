// Stand-in for the anti-fraud SDK's request to its server (com.vivo.mobilead.antifraud.net.HttpRequest): POSTs the
// body to the url of the SDK's options and hands the answer, or the failure, to the callback; a failed request is
// sent again until the callback's limit is reached.
package com.vivo.mobilead.antifraud.net;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.context.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
    private HttpParams params;
    private boolean encrypted;
    private String url;

    public HttpRequest setParams(HttpParams params) {
        this.params = params;
        return this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Sends the body to url, or when it is null to the url of the SDK's options. */
    public void send(byte[] body, boolean encrypted, String url, ResponseCallback<?> callback) {
        this.encrypted = encrypted;
        this.url = url;
        if (callback != null) {
            callback.state.request = this;
            callback.state.body = body;
            callback.state.packageName = AppContextHolder.context == null ? null : AppContextHolder.context.getPackageName();
        }
        post(body, callback);
    }

    void post(byte[] body, ResponseCallback<?> callback) {
        String target = url != null ? url : (VivoAntiFraud.option == null ? null : VivoAntiFraud.option.getUrl());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body == null ? new byte[0] : body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                if (callback != null) {
                    callback.onError(connection.getResponseMessage(), code);
                }
                return;
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    answer.write(buffer, 0, n);
                }
            }
            if (callback != null) {
                callback.onResponse(new String(answer.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(String.valueOf(e), 0);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Where a request stands: its body and package, how often it was sent, and how often it may be. */
    public static class RequestState {
        public boolean dropped;
        public int count;
        public int limit;
        public byte[] body;
        public String packageName;
        HttpRequest request;

        RequestState(int limit) {
            this.limit = limit;
        }
    }

    public abstract static class ResponseCallback<T> {
        public final RequestState state;

        /** retry: whether a failed request is sent again, up to limit sendings in all. */
        public ResponseCallback(boolean retry, int limit) {
            state = new RequestState(retry ? limit : 1);
        }

        public abstract void onResponse(String response);

        /** Sends the request again while the limit allows; true when it is given up. */
        public boolean onError(String message, int code) {
            state.count++;
            if (state.count < state.limit && state.request != null && !state.dropped) {
                state.request.post(state.body, this);
                return false;
            }
            return true;
        }
    }
}
