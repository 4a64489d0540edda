// Stand-in for the ad SDK's extra report data of an ad (com.vivo.ad.model.AdExtra): empty until something fills it.
package com.vivo.ad.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields keep Java defaults (zero, false, null items) except text, which starts empty; only the
 * click and show reported flags have setters.
 */
public class AdExtra implements Serializable {
    private String text = "";

    public String getText() {
        return text;
    }

    // Read by the ad reports and helpers
    private int type;
    private int source;
    private int sourceType;
    private int value;
    private int level;
    private int mode;
    private int cpm;
    private List<AdExtensionItem> items;
    private boolean clickReported;
    private boolean showReported;

    public int getType() {
        return type;
    }

    public int getSource() {
        return source;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getValue() {
        return value;
    }

    public int getLevel() {
        return level;
    }

    public int getMode() {
        return mode;
    }

    public int getCpm() {
        return cpm;
    }

    public List<AdExtensionItem> getItems() {
        return items;
    }

    public boolean isClickReported() {
        return clickReported;
    }

    public void setClickReported(boolean clickReported) {
        this.clickReported = clickReported;
    }

    public boolean isShowReported() {
        return showReported;
    }

    public void setShowReported(boolean showReported) {
        this.showReported = showReported;
    }
}
