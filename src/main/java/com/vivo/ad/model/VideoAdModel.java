/*
 * Adds video size, click action and a second layout parameter set to the base ad fields that
 * AdInfo parses from the same JSON. The second layout set is built only when the parent already
 * has image info. isVideoSizeValid then compares the image and video layout parameters, and
 * isLandingType widens the landing check to three type codes.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import org.json.JSONObject;

public class VideoAdModel extends AdInfo {
    private int videoWidth;
    private int videoHeight;
    private AdLayoutParams videoInfo2;
    private int clickAction;

    public VideoAdModel(JSONObject json) {
        super(json);
        // With a null JSON object, the parent still runs, and every field here keeps 0 or null.
        if (json != null) {
            // 读取后未使用
            JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 61), json);
            clickAction = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 27), json);
            videoWidth = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 178), json);
            videoHeight = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 26), json);
            // 读取后未使用
            JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 176), json);
            // The nested object is fetched before the check, but it is used only when image info
            // exists; otherwise videoInfo2 stays null and isVideoSizeValid returns false.
            JSONObject jsonObject = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 214), json);
            if (getImageInfo() != null) {
                videoInfo2 = new AdLayoutParams(jsonObject);
            }
        }
    }

    @Override
    public boolean isLandingType() {
        // Types 1, 2 and 9 count as landing types; any other type code returns false.
        return getType() == 1 || getType() == 2 || getType() == 9;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public AdLayoutParams getVideoInfo2() {
        return videoInfo2;
    }

    public int getClickAction() {
        return clickAction;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * 图片与视频的布局参数均有效，且图片的两项数值均不大于视频的
     *
     * @return 是否有效
     */
    public boolean isVideoSizeValid() {
        AdLayoutParams imageParams = getImageInfo();
        AdLayoutParams videoParams = getVideoInfo2();
        // For example, image padding 8 and radius 4 against video padding 12 and radius 6 gives
        // true, while an image radius of 7 would give false.
        return imageParams != null && imageParams.hasRadiusAndPadding()
                && videoParams != null && videoParams.hasRadiusAndPadding()
                && imageParams.getScaledPadding() <= videoParams.getScaledPadding()
                && imageParams.getScaledRadius() <= videoParams.getScaledRadius();
    }
}
