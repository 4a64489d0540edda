// Stand-in for the ad SDK's material-load callback (com.vivo.mobilead.http.AdLoadListener), which the tree lacks:
// told that an ad's material is ready, or why it is not.
package com.vivo.mobilead.http;

import com.vivo.ad.model.AdError;

public interface AdLoadListener {
    void onSuccess();

    void onError(AdError error);
}
