// Stand-in for the ad SDK's back-link info (com.vivo.mobilead.model.BackUrlInfo), which the tree lacks: the url
// that brings the user back to the app after a deeplink jump, and the text of its button.
package com.vivo.mobilead.model;

import java.io.Serializable;

public class BackUrlInfo implements Serializable {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getBtnName() {
        return btnName;
    }
}
