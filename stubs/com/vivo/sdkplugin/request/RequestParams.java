// Stands in for the account and payment SDK's request parameters (com.vivo.sdkplugin.request.RequestParams),
// which the tree lacks: the parameters of a verification request.
package com.vivo.sdkplugin.request;

import java.util.HashMap;

public class RequestParams {
    private HashMap<String, String> params = new HashMap<>();

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
