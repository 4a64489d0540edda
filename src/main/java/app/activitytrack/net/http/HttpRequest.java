/*
 * A concrete Request that adds nothing to the base class.
 */
package app.activitytrack.net.http;

public class HttpRequest extends Request {

    public HttpRequest(String url, Method method, byte[] body) {
        super(url, method, body);
    }
}
