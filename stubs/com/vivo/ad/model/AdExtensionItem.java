// Stand-in for the ad SDK's extension entry of an ad (com.vivo.ad.model.AdExtensionItem), which the tree lacks:
// one value of the ad's extension list.
package com.vivo.ad.model;

import java.io.Serializable;

public class AdExtensionItem implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
