// Stand-in for the ad SDK's click parameters (com.vivo.mobilead.model.ClickParams), which the tree lacks: where a
// click on an ad came from and how it should be routed, as AdClickRouter reads it.
package com.vivo.mobilead.model;

public class ClickParams {
    public int adType;
    public boolean autoJump;
    public String clickSource;
    public boolean deepLinkClick;
    public int defaultResult;
    public BackUrlInfo extraParams;
    public int jumpMode;
    public int positionId;
    public int subType;
    public int triggerArea;
    public int triggerType;
    public String triggerPoint;
    public int jumpStage;

    public void setJumpStage(int jumpStage) {
        this.jumpStage = jumpStage;
    }
}
