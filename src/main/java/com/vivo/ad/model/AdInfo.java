/*
 * Describes one ad's configuration parsed from JSON: a name, an integer type code, optional layout
 * blocks for the image, video and app areas, and an optional swipe configuration. The type code
 * drives the rest. The static *Code predicates map codes to overlapping categories such as
 * renderable, popup, native, landing and video, and isValid uses the code to choose which layout
 * blocks must be present and valid. The no-arg constructor and the setters let callers build an
 * instance without JSON. In that case type keeps its initial -1, which no predicate accepts and
 * isValid rejects.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.text.TextUtils;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdInfo implements Serializable {

    private String name;
    /**
     * -1 marks an unset type and is also the fallback the JSON constructor passes to the parser.
     */
    private int type = -1;
    private AdLayoutParams imageInfo;
    private AdLayoutParams videoInfo;
    private AdLayoutParams appInfo;
    private SwipeConfig rewardInfo;
    private int position;
    private int priority;
    private int bannerTime;

    public void setName(String name) {
        this.name = name;
    }

    public AdLayoutParams getImageInfo() {
        return imageInfo;
    }

    public AdLayoutParams getVideoInfo() {
        return videoInfo;
    }

    public int getPosition() {
        return position;
    }

    public int getPriority() {
        return priority;
    }

    public AdLayoutParams getAppInfo() {
        return appInfo;
    }

    public SwipeConfig getRewardInfo() {
        return rewardInfo;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public AdInfo(JSONObject jsonObject) {
        String str1 = StringDecoder2.decryptString(new byte[]{}, 241);
        this.name = JsonParserUtil.getString(str1, jsonObject);

        String str2 = StringDecoder2.decryptString(new byte[]{}, 132);
        this.type = JsonParserUtil.getInt(str2, jsonObject, -1);

        String str3 = StringDecoder2.decryptString(new byte[]{}, 14);
        // Each nested block is wrapped only when the lookup returns an object. Otherwise the field
        // stays null, which makes isValid fail for any type that requires that block.
        final JSONObject imageInfo = JsonParserUtil.getObject(str3, jsonObject);
        if (imageInfo != null) {
            this.imageInfo = new AdLayoutParams(imageInfo);
        }

        String str4 = StringDecoder.decode(new byte[]{}, 149);
        final JSONObject videoInfo = JsonParserUtil.getObject(str4, jsonObject);
        if (videoInfo != null) {
            this.videoInfo = new AdLayoutParams(videoInfo);
        }


        String str5 = StringDecoder2.decryptString(new byte[]{}, 60);
        final JSONObject appInfo = JsonParserUtil.getObject(str5, jsonObject);
        if (appInfo != null) {
            this.appInfo = new AdLayoutParams(appInfo);
        }

        String str6 = StringDecoder.decode(new byte[]{}, 196);
        final JSONObject rewardInfo = JsonParserUtil.getObject(str6, jsonObject);
        if (rewardInfo != null) {
            this.rewardInfo = new SwipeConfig(rewardInfo);
        }
        String str7 = StringDecoder.decode(new byte[]{}, 40);
        // Unlike the other integer reads, position uses the overload without a fallback argument.
        this.position = JsonParserUtil.getInt(str7, jsonObject);

        String str8 = StringDecoder.decode(new byte[]{}, 21);
        // priority falls back to 1, not 0.
        this.priority = JsonParserUtil.getInt(str8, jsonObject, 1);
    }

    public void setVideoInfo(AdLayoutParams videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * This does nothing when no swipe config was parsed or set, so call setRewardInfo first if the
     * reward level must take effect.
     */
    public void setRewardValue(int reward) {
        if (rewardInfo != null) {
            rewardInfo.setLevel(reward);
        }
    }

    public void setBannerTime(int bannerTime) {
        this.bannerTime = bannerTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRewardInfo(SwipeConfig rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public boolean isRenderable() {
        return isRenderableCode(type);
    }

    public static boolean isRenderableCode(int adType) {
        // The renderable codes are 0, 4, 7 and 9 plus every popup code (12, 13, 14, 18, 19, 20,
        // 21). For example, 13 passes only through isPopupCode.
        return adType == 0 || adType == 4 || adType == 7 || adType == 9 || isPopupCode(adType);
    }

    public boolean isInteractive() {
        // Code 11, the one isDeepLink checks, counts as interactive, as does video code 5.
        return isVideoType() || type == 11;
    }


    /**
     * banner 类型广告规则
     */
    public boolean isBannerType() {
        // Codes 13 and 20 also satisfy isPopupCode, and 16 and 20 satisfy isNativeCode, so these
        // categories overlap.
        return type == 2 || type == 20 || type == 16 || type == 13;
    }

    /**
     * splash 类型广告规则
     */
    public boolean isSplashType() {
        // Codes 12 and 19 are popup codes too, and 15 and 19 are native codes.
        return type == 1 || type == 19 || type == 15 || type == 12;
    }

    /**
     * video 类型
     */
    public boolean isVideoType() {
        return isVideoCode(type);
    }

    public boolean isPopupType() {
        return isPopupCode(type);
    }

    public static boolean isVideoCode(int adType) {
        return adType == 5;
    }

    public static boolean isPopupCode(int adType) {
        return adType == 13 || adType == 18 || adType == 12 || adType == 14 || adType == 21
                || adType == 19 || adType == 20;
    }

    public boolean isNativeType() {
        return isNativeCode(type);
    }

    public static boolean isNativeCode(int adType) {
        return adType == 3 || adType == 4 || adType == 7 || adType == 15 || adType == 16
                || adType == 17 || adType == 18 || adType == 19 || adType == 20 || adType == 21;
    }

    public boolean hasFixedSize() {
        // Because && binds before ||, this is true when the app block exists and either padding
        // and radius are both positive or both are exactly -1. For example, padding 4.5 with
        // radius 8 passes, while padding -1 with radius 8 fails.
        return appInfo != null && (appInfo.getPadding() > 0.0f && appInfo.getRadius() > 0 ||
                appInfo.getPadding() == -1f && appInfo.getRadius() == -1);
    }

    public boolean isLandingType() {
        return isLandingCode(type);
    }

    public static boolean isLandingCode(int adType) {
        return adType == 1 || adType == 2 || adType == 9 || adType == 13
                || adType == 12 || adType == 20 || adType == 19 || adType == 16 || adType == 15;
    }

    /**
     * This is the isLandingCode set without 9. It is an instance method even though it reads no
     * instance state.
     */
    public boolean isClickableCode(int adType) {
        return adType == 1 || adType == 2
                || adType == 13
                || adType == 12 || adType == 20 || adType == 19 || adType == 16
                || adType == 15;
    }

    public boolean isDeepLink() {
        return type == 11;
    }


    /**
     * A null or empty name fails first. Then the type decides which blocks must be non-null and
     * report valid. For example, type 1 needs a valid image block and hasFixedSize, so a missing
     * app block fails it. Codes with no case, including -1, 8, 10 and 11, return false.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        switch (type){
            case 0:
            case 4:
            case 7:
                return imageInfo != null && imageInfo.isValid() && videoInfo != null && videoInfo.isValid();
            case 1:
            case 2:
                return imageInfo != null && imageInfo.isValid() && hasFixedSize();
            //视频
            case 5:
                return imageInfo != null && imageInfo.isValid();
            case 3:
            case 9:
                return imageInfo != null && imageInfo.isValid();
            case 6:
                return imageInfo != null && imageInfo.isValid() && hasFixedSize();

            //弹窗
            case 12:
            case 13:
            case 14:
            case 19:
            case 20:
            case 21:
                return imageInfo != null && imageInfo.isValid() && videoInfo != null && videoInfo.isValid() && hasFixedSize();
            case 15:
            case 16:
            case 17:
                return imageInfo != null && imageInfo.isValid() && hasFixedSize();
            case 18:
                return imageInfo != null && imageInfo.isValid() && videoInfo != null && videoInfo.isValid();
        }
        return false;
    }

    public boolean isSpecialType() {
        // Codes 14 and 21 are popup codes as well.
        return type == 6 || type == 14 || type == 21 || type == 17;
    }

    public AdInfo() {
    }

}
