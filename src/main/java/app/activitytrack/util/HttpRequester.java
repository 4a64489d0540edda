/*
 * Builds a GET HttpRequest for a URL and dispatches it through RequestDispatcher at high or low
 * priority. Caller headers are copied in, cache settings apply only when cacheable is set, and
 * extra headers are added when a Config flag is enabled or when mode is 2 or 3. With no callback,
 * a fallback callback logs the response content or the error message. The shorter overloads fill
 * in defaults.
 */
package app.activitytrack.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.activitytrack.net.Priority;
import app.activitytrack.net.RequestCallback;
import app.activitytrack.net.RequestDispatcher;
import app.activitytrack.net.common.Http;
import app.activitytrack.net.config.Config;
import app.activitytrack.net.config.Reporter;
import app.activitytrack.net.http.HttpRequest;
import app.activitytrack.net.http.HttpResponse;
import app.activitytrack.net.http.Request;
import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

public class HttpRequester {
  public static void sendRequest(
      final String url,
      boolean highPriority,
      Map<String, String> headers,
      RequestCallback callback,
      boolean cacheable,
      Callbacks.Listener listener,
      int retryCount,
      int mode) {
    // An empty or null URL is logged and dropped without dispatching.
    if (TextUtils.isEmpty(url)) {
      Logger.logArgs(StringDecoder.decryptString(new byte[] {}, 236));
      return;
    }
    Logger.logArgs(StringDecoder.decryptString(new byte[] {}, 115) + url);
    Request request =
        new HttpRequest(url, Request.Method.GET, null);
    if (headers != null) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        request.addHeader(entry.getKey(), entry.getValue());
      }
    }
    Logger.logWarn(
        StringDecoder.decryptString(new byte[] {}, 200), Logger.describe(request));
    // When cacheable is false, listener and retryCount are ignored.
    if (cacheable) {
      request.setCacheable(cacheable);
      request.setListener(listener);
      request.setRetries(retryCount);
    }
    // When Config reports this flag enabled, a fixed header is added and Reporter.report(3, 0,
    // null) is called.
    if (Config
        .getInstance()
        .isEnabled(
            StringDecoder2.decryptString(new byte[] {}, 245),
            3)) {
      // The header map is created here if the request has none, so the put below has a map to
      // write to.
      Map<String, String> reqHeaders = request.getHeaders();
      if (reqHeaders == null) {
        reqHeaders = new HashMap<>();
        request.setHeaders(reqHeaders);
      }
      reqHeaders.put(StringDecoder.decryptString(new byte[] {}, 176), StringDecoder.decryptString(new byte[] {}, 48));
      Reporter.report(3, 0, null);
    }
    // Modes 2 and 3 set the same header name to one of two values; any other mode adds no header.
    // The log line records whether mode 3 was chosen.
    if (mode == 2 || mode == 3) {
      Map<String, String> reqHeaders = request.getHeaders();
      if (reqHeaders == null) {
        reqHeaders = new HashMap<>();
        request.setHeaders(reqHeaders);
      }
      String headerValue;
      if (mode == 3) {
        headerValue = StringDecoder2.decryptString(new byte[] {84, 65, 61, 61, 10}, 125);
      } else {
        headerValue = StringDecoder2.decryptString(new byte[] {106, 119, 61, 61, 10}, 189);
      }
      Logger.logWarn(Http.TAG,
          StringDecoder2.decryptString(new byte[] {}, 89)
              + (mode == 3));
      reqHeaders.put(StringDecoder.decryptString(new byte[] {}, 230), headerValue);
    }
    // A null callback is replaced by one that only logs the outcome.
    RequestDispatcher.getInstance()
        .dispatch(
            request,
            highPriority ? Priority.Level.High : Priority.Level.Low,
            callback == null ? new RequestCallback() {
              @Override
              public void onResponse(Request req, HttpResponse resp) {
                Logger.logArgs(
                    StringDecoder2.decryptString(new byte[] {}, 36)
                        + url
                        + StringDecoder2.decryptString(new byte[] {}, 184)
                        + resp.getContent());
              }

              @Override
              public void onError(Request req, Exception e) {
                Logger.logInfo(
                    StringDecoder.decryptString(new byte[] {}, 40)
                        + url
                        + StringDecoder.decryptString(new byte[] {}, 194)
                        + e.getMessage());
              }
            } : callback);
  }

  /**
   * Defaults: no extra headers, not cacheable, no listener, zero retries and mode 0, which adds no
   * mode header.
   */
  public static void sendRequest(String url, boolean highPriority, RequestCallback callback) {
    sendRequest(url, highPriority, null, callback, false, null, 0, 0);
  }

  public static void sendRequest(String url, boolean highPriority) {
    sendRequest(url, highPriority, null);
  }

  /**
   * Sent at high priority with the logging fallback callback.
   */
  public static void sendRequest(String url) {
    sendRequest(url, true, null);
  }
}
