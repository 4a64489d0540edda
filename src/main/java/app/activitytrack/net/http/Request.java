/*
 * Holds what RequestDispatcher reads to send a call: the URL, the method, an optional body, the
 * headers and a retry count.
 */
package app.activitytrack.net.http;

import java.util.HashMap;
import java.util.Map;

import app.activitytrack.util.Callbacks;

/**
 * An HTTP request: method, URL, headers, body, and how a cacheable one is retried.
 */
public abstract class Request {

    public enum Method {
        GET,
        POST
    }

    public final String url;
    public final Method method;
    /**
     * Null means no body is written; execute checks for it before opening the output stream.
     */
    public final byte[] body;
    /**
     * Starts as an empty map; setHeaders may replace it, even with null, and execute then sets no
     * headers.
     */
    public Map<String, String> headers = new HashMap<>();
    public boolean cacheable;
    public Callbacks.Listener listener;
    /**
     * Counts extra attempts after the first: 0 means one try and 2 means three, since
     * RequestDispatcher loops retries + 1 times.
     */
    public int retries;

    public Request(String url, Method method, byte[] body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public Method getMethod() {
        return method;
    }

    public byte[] getBody() {
        return body;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setListener(Callbacks.Listener listener) {
        this.listener = listener;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getRetries() {
        return retries;
    }
}
