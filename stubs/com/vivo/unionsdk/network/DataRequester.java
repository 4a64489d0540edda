// Stands in for the account and payment SDK's request entry (com.vivo.unionsdk.network.DataRequester):
// runs the part's own HttpDataLoadTask on a worker thread (method 0 posts the parameters, 1 reads).
package com.vivo.unionsdk.network;

import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

public final class DataRequester {
    private DataRequester() {
    }

    public static void request(String url, Map<String, String> params, DataLoadListener listener, DataParser parser) {
        request(url, 0, params, listener, parser);
    }

    public static void requestData(String url, Map<String, String> params, DataLoadListener listener,
                                   DataParser parser) {
        request(url, params, listener, parser);
    }

    public static void request(String url, int method, Map<String, String> params, DataLoadListener listener,
                               DataParser parser) {
        HashMap<String, String> copy = params == null ? null : new HashMap<>(params);
        ThreadUtils.runOnWorkerThread(new HttpDataLoadTask(copy, method, url, listener, parser));
    }
}
