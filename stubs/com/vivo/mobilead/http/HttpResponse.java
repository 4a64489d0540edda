// Stand-in for the ad SDK's HTTP response (com.vivo.mobilead.http.HttpResponse): the body stream and the headers.
package com.vivo.mobilead.http;

import java.io.InputStream;
import java.util.Map;

public class HttpResponse {
    public final InputStream inputStream;
    public final Map<String, String> headers;

    public HttpResponse(InputStream inputStream, Map<String, String> headers) {
        this.inputStream = inputStream;
        this.headers = headers;
    }
}
