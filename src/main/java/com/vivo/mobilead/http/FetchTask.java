/*
 * Fetches one ad as a Callable. The constructor builds an encrypted POST to the fetch URL,
 * carrying the given string and the current activity orientation, with an AdInfoParser to read the
 * reply. call() runs that request once, passes the parsed AdModel or the error code and message to
 * the optional listener, and returns the model, or null on a request failure.
 */
package com.vivo.mobilead.http;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.mobilead.model.AdModel;
import com.vivo.mobilead.model.ApiConfig;
import com.vivo.mobilead.parser.AdInfoParser;
import com.vivo.mobilead.util.AdUtil;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class FetchTask implements Callable<AdModel> {
    private ResultListener listener;
    private EncryptedPostRequest request;

    public FetchTask(String str, ResultListener resultListener) {
        this.listener = resultListener;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[0], 110), str);
        // The orientation is read when the task is constructed, not when call() later runs.
        hashMap.put(StringDecoder2.decryptString(new byte[0], 163), String.valueOf(AdUtil.getActivityOrientation()));
        this.request = new EncryptedPostRequest(2, ApiConfig.FETCH_URL, hashMap, null, new AdInfoParser());
    }

    @Override
    public AdModel call() throws Exception {
        HttpRequest httpRequest = new HttpRequest(this.request);
        try {
            AdModel adModel = (AdModel) httpRequest.execute();
            ResultListener resultListener = this.listener;
            if (resultListener != null) {
                resultListener.onSuccess(adModel);
            }
            return adModel;
        } catch (RequestException e) {
            ResultListener resultListener2 = this.listener;
            if (resultListener2 == null) {
                return null;
            }
            resultListener2.onFailure(e.getErrorCode(), e.getErrorMessage());
            return null;
        }
    }
}
