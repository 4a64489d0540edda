/*
 * Receives a request's outcome from RequestDispatcher, on the worker thread that ran it.
 */
package app.activitytrack.net;

import app.activitytrack.net.http.HttpResponse;
import app.activitytrack.net.http.Request;

public interface RequestCallback {

    void onResponse(Request request, HttpResponse response);

    void onError(Request request, Exception e);
}
