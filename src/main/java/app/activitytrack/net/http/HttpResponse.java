/*
 * RequestDispatcher.execute builds it from the status code and the whole body; getContent decodes
 * those bytes as UTF-8.
 */
package app.activitytrack.net.http;

import java.nio.charset.StandardCharsets;

/**
 * A response: its status code and body.
 */
public class HttpResponse {
    public final int code;
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public String getContent() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
