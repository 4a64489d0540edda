package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder2;

import java.util.Map;

public abstract class BaseRequest<T> extends BaseHttp {

    private final int type;

    private final String url;

    private volatile boolean cancelled = false;

    private volatile boolean finished = false;

    public DownloadCallback listener;

    public BaseRequest(int type,String url, DownloadCallback listener) {
        this.type = type;
        this.url = url;
        this.listener = listener;
    }

    public void deliverResult(final T response) {
        if (listener != null) {
            listener.onResult(response);
        }
    }

    public void setCancelled(boolean canceled) {
        this.cancelled = canceled;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getType() {
        return type;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public abstract T parse(HttpResponse httpResponse) throws RequestException;

    public abstract Map<String, String> getHeaders();

    public String getRequestMethod() {
        return StringDecoder2.decryptString(new byte[]{}, 0x10);
    }
}
