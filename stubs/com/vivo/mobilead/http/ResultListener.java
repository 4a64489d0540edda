// Stand-in for the ad SDK's answer listener of a one-ad fetch (com.vivo.mobilead.http.ResultListener).
package com.vivo.mobilead.http;

import com.vivo.mobilead.model.AdModel;

public interface ResultListener {
    void onSuccess(AdModel adModel);

    void onFailure(int errorCode, String errorMessage);
}
