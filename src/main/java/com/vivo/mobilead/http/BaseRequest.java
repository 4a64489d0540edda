/*
 * Abstract base for HTTP requests: it holds a request type, a target URL and an optional
 * DownloadCallback, and leaves response parsing and headers to subclasses. Two volatile flags
 * record whether encryption was requested and whether it succeeded, so one thread can set them and
 * another can read them without locking.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder2;

import java.util.Map;

public abstract class BaseRequest<T> extends BaseHttp {

    private final int type;

    private final String url;

    private volatile boolean encryptionEnabled = false;

    private volatile boolean encryptionSucceeded = false;

    public DownloadCallback listener;

    public BaseRequest(int type,String url, DownloadCallback listener) {
        this.type = type;
        this.url = url;
        this.listener = listener;
    }

    /**
     * Has no effect when no listener was supplied; the parsed response is simply dropped.
     */
    public void deliverResult(final T response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }

    public void setEncryptionEnabled(boolean encryptionEnabled) {
        this.encryptionEnabled = encryptionEnabled;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEncryptionSucceeded() {
        return encryptionSucceeded;
    }

    public boolean isEncryptionEnabled() {
        return encryptionEnabled;
    }

    public int getType() {
        return type;
    }

    public void setEncryptionSucceeded(boolean encryptionSucceeded) {
        this.encryptionSucceeded = encryptionSucceeded;
    }

    public abstract T parse(HttpResponse httpResponse) throws RequestException;

    public abstract Map<String, String> getHeaders();

    /**
     * Subclasses can override this to change how the body text is encoded.
     */
    public String getBodyCharset() {
        return StringDecoder2.decryptString(new byte[]{}, 0x10);
    }
}
