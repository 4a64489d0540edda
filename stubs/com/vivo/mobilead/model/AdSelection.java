// Stand-in for the ad SDK's selection result (com.vivo.mobilead.model.AdSelection), which the tree lacks:
// which ad source was chosen among several, and what the sources said.
package com.vivo.mobilead.model;

public class AdSelection {
    public String token;
    public String positionId;
    public int weightedId = -1;
    public int resolvedId = -1;
    public String selectedId;
    public String detail;
    public String codes;
    public String extraInfo;
    public String reportData;
    public Object adData;
}
