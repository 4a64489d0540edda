// Stand-in for the ad SDK's callback of an ad's web page, which the tree lacks: told when the page
// starts and finishes, when it is clicked (with the click's mode, whether it downloads, and where it
// came from) or closed, and, where the page's host asks, of a load error and of each poll tick.
package com.vivo.mobilead.unified.base.view.overlay;

import com.vivo.mobilead.model.ApiConfig;

public interface WebCallback {
    void onPageStarted(String url);

    void onPageFinished();

    void onWebClick(int mode, boolean isAutoDL, ApiConfig.AdSourceInfo sourceInfo);

    void onWebClose();

    default void onError() {
    }

    default void onPoll() {
    }
}
