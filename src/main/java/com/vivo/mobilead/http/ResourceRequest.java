package com.vivo.mobilead.http;

import com.vivo.mobilead.cache.ResourceCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches a resource (picture, video, file) and keeps it in the ResourceCache disk cache under its url.
 */
public class ResourceRequest extends BaseRequest<ResourceRequest.Response> {

    public ResourceRequest(String url, DownloadCallback listener) {
        super(1, url, listener);
    }

    @Override
    public Response parse(HttpResponse httpResponse) {
        Response response = new Response();
        response.success = httpResponse != null && httpResponse.inputStream != null
                && ResourceCache.getInstance().putDisk(getUrl(), httpResponse.inputStream);
        return response;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /** Whether the resource reached the cache. */
    public static class Response {
        public boolean success;
    }
}
