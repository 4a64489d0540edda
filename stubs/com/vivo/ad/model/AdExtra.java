// Stand-in for the ad SDK's extra report data of an ad (com.vivo.ad.model.AdExtra): empty until something fills it.
package com.vivo.ad.model;

import java.io.Serializable;

public class AdExtra implements Serializable {
    private String text = "";

    public String getText() {
        return text;
    }
}
