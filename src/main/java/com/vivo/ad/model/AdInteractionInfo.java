/*
 * Holds the settings for an interactive ad element: whether it is enabled, a text, a score, a
 * display size and a level. It can be filled directly or derived from an AdInfo. In the derived
 * case, enablement follows the native-type check, while text, score and level come from the swipe
 * config, and the size must be set afterwards. isEligible combines the flag, the level and the
 * size to decide whether the element qualifies.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

/**
 * 交互类广告信息实体类
 */
public class AdInteractionInfo {

    private boolean enabled;

    /**
     * 描述文案
     */
    private String text;

    private double score;

    /**
     * 显示的宽度
     */
    private double width;

    /**
     * 显示的高度
     */
    private double height;

    /**
     * 交互级别
     */
    private int level;

    public AdInteractionInfo(boolean enabled, String text, double score, double width, double height, int level) {
        this.enabled = enabled;
        this.text = text;
        this.score = score;
        this.width = width;
        this.height = height;
        this.level = level;
    }

    /**
     * A null adInfo leaves every field at its default (false, null, 0), so isEligible returns
     * false. Width and height never come from adInfo and need setWidth and setHeight.
     */
    public AdInteractionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            this.enabled = adInfo.isNativeType();
            SwipeConfig swipeConfig = adInfo.getRewardInfo();
            if (swipeConfig != null) {
                String str = StringDecoder.decode(new byte[]{}, 175);
                // The text defaults to the threshold as a string. When both angles are positive it
                // becomes the min angle, the decoded separator, then the max angle; for example,
                // angles 30 and 60 give 30, the separator, then 60.
                String textStr = swipeConfig.getThreshold() + "";
                if (swipeConfig.getMinAngle() > 0 && swipeConfig.getMaxAngle() > 0) {
                    textStr = swipeConfig.getMinAngle() + str + swipeConfig.getMaxAngle();
                }
                this.text = textStr;
                this.score = swipeConfig.getMaxDistance();
                this.level = swipeConfig.getLevel();
            }

        }
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWidth() {
        // A negative width is clamped to 0 and written back, so this getter changes the field.
        // getHeight behaves the same way.
        if (width < 0) {
            width = 0;
        }
        return width;
    }

    public double getHeight() {
        if (height < 0) {
            height = 0;
        }
        return height;
    }

    /**
     * 返回交互类广告规则验证结果
     */
    public boolean isEligible() {
        // Level 1 needs both dimensions positive, and any other level needs only one. For example,
        // width 100 with height 0 passes at level 2 but fails at level 1. The raw fields are read
        // here, so a negative value counts as not positive whether or not a getter has clamped it.
        if (level == 1) {
            return enabled && width > 0 && height > 0;
        }
        return enabled && (width > 0 || height > 0);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 92) + enabled +
                StringDecoder.decode(new byte[]{}, 57) + width +
                StringDecoder.decode(new byte[]{}, 138) + height +
                StringDecoder2.decryptString(new byte[]{}, 170) + text +
                StringDecoder.decode(new byte[]{}, 205) + score +
                StringDecoder.decode(new byte[]{}, 131) + level +
                '}';
    }

    public String getText() {
        return text;
    }

    public double getScore() {
        return score;
    }

}
