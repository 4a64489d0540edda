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

    // The action that the end card sets on the material once the app is installed.
    private int actionType = -1;
    private String actionText;

    public String getText() {
        return text;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    // Read by the ad reports and helpers
    private int duration;
    private int size;

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }

    /** The entry's first value, a count (AdConfig's default 10). */
    public int getCount() {
        return code;
    }
}
