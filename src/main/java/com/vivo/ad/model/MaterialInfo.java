/*
 * Describes one ad material parsed from JSON: title and subtitle, image and video addresses, pixel
 * width and height, a duration, a click address and a position. The constructor reads everything
 * in one pass using keys from StringCipher or StringDecoder, and only position gets an explicit
 * fallback, 0. No setters exist, so the parsed values cannot change after construction; the second
 * group of identifier, price and material fields is exposed through getters in the same way.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class MaterialInfo implements Serializable {
    private String title;
    private String subtitle;
    private String imageUrl;
    private String videoUrl;
    private int width;
    private int height;
    private int duration;
    private String clickUrl;

    private int position;

    public MaterialInfo(JSONObject jsonObject) {
        title = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 61), jsonObject);
        subtitle = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 22),
                jsonObject);
        // Width and height are stored as ints, unlike the float dimensions kept by AdLayoutParams.
        width = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 110), jsonObject);
        JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 248), jsonObject);
        JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 62), jsonObject);
        height = JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 58), jsonObject);
        // Duration is an int here, while AdItemConfig keeps its duration as a long.
        duration = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 106), jsonObject);
        videoUrl =
                JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 121), jsonObject);
        imageUrl =
                JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 39), jsonObject);
        clickUrl =
                JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 200), jsonObject);
        position = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 84), jsonObject, 0);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getDuration() {
        return duration;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getHeight() {
        return height;
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private String id;
    private String bidId;
    private String biddingId;
    private String cacheId;
    private String adInfo;
    private String price;
    private int materialType;
    private List<AdMaterial> materials;

    public String getId() {
        return id;
    }

    public String getBidId() {
        return bidId;
    }

    public String getBiddingId() {
        return biddingId;
    }

    public String getCacheId() {
        return cacheId;
    }

    public String getAdInfo() {
        return adInfo;
    }

    public String getPrice() {
        return price;
    }

    public int getMaterialType() {
        return materialType;
    }

    /**
     * Returns the field itself, not a copy, so changes made through the returned list are seen by
     * this object.
     */
    public List<AdMaterial> getMaterials() {
        return materials;
    }
}
