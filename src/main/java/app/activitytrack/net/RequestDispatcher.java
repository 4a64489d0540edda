/*
 * Each dispatch queues one task that sends the request synchronously through execute and reports
 * back through the callback on that worker thread. execute opens the connection, copies the
 * headers and body, reads the response or error stream fully into memory, and disconnects in a
 * finally block. The retry loop and the choice of pool hold all the per-request state; the
 * singleton itself keeps no fields.
 */
package app.activitytrack.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.activitytrack.net.http.HttpResponse;
import app.activitytrack.net.http.Request;
import app.activitytrack.util.ThreadPools;

/**
 * Sends requests over HttpURLConnection on the shared pools: high priority ones on the cached
 * pool, low priority ones one after another on the serial pool. A failed request is tried again
 * as many times as it allows, then its callback hears the error.
 */
public class RequestDispatcher {
    public static final RequestDispatcher INSTANCE = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(final Request request, Priority.Level level, final RequestCallback callback) {
        // Any level other than High, null included, goes to the serial pool.
        ExecutorService executor = level == Priority.Level.High ? ThreadPools.cachedExecutor : ThreadPools.serialExecutor;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                // The loop makes retries + 1 attempts: with retries set to 2, three sends happen
                // before onError.
                for (int i = 0; i <= request.getRetries(); i++) {
                    try {
                        HttpResponse response = execute(request);
                        // An exception thrown by onResponse is caught below like a send failure,
                        // so the request is sent again.
                        callback.onResponse(request, response);
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Gets the last attempt's exception; with a negative retry count the loop never
                // runs and error stays null.
                callback.onError(request, error);
            }
        });
    }

    public HttpResponse execute(Request request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setRequestMethod(request.getMethod().name());
            if (request.getHeaders() != null) {
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.getBody() != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody());
                out.close();
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, which can be null; the body is then
            // empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    content.write(buffer, 0, n);
                }
                in.close();
            }
            // Status codes never throw here, so only exceptions such as connection failures lead
            // to another attempt.
            return new HttpResponse(code, content.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
