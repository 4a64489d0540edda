// Stand-in for the ad SDK's slot material entry (com.vivo.ad.model.AdMaterial): a code, a text and a result
// value, as AdConfig builds it.
package com.vivo.ad.model;

import java.io.Serializable;

public class AdMaterial implements Serializable {
    private final int code;
    private final String text;
    private final int result;

    public AdMaterial(int code, String text, int result) {
        this.code = code;
        this.text = text;
        this.result = result;
    }
}
