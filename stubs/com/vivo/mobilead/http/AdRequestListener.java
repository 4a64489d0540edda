// Stand-in for the ad SDK's ad-request callback (com.vivo.mobilead.http.AdRequestListener), which the tree lacks:
// told the ads a request brought, or why it failed.
package com.vivo.mobilead.http;

import com.vivo.ad.model.AdModel;

import java.util.List;

public interface AdRequestListener {
    void onSuccess(List<AdModel> ads);

    void onFailure(int code, String message);
}
