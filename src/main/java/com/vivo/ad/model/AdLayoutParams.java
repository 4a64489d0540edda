/*
 * Holds an ad's layout size (width, height, padding, corner radius), read from JSON or set
 * directly, with -1 marking a value never given. Three independent scale factors, all 0 by
 * default, derive resized values: scale acts on width, height, padding and radius; widthScale on
 * padding and width; radiusScale on radius and height. Each scaled getter returns the raw value
 * when its factor is below 0.01 (or equal to it in some getters) and the product otherwise.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdLayoutParams implements Serializable {
    private float width = -1;
    private float height = -1;
    private float padding = -1;
    private float radius = -1;
    // 缩放系数，接近 0 时视为未设置，返回原值
    private float scale = 0;
    private float widthScale = 0;
    private float radiusScale = 0;

    public AdLayoutParams(JSONObject jsonObject) {
        width = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 98), jsonObject, -1);
        height = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 82), jsonObject, -1);
        padding =
                JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 32), jsonObject, -1);
        radius = JsonParserUtil.getFloat(StringCipher.decryptString(new byte[]{}, 6), jsonObject,
                -1);
    }

    /**
     * Leaves every dimension at -1 and every factor at 0, so isValid stays false until width,
     * height, radius and padding are all set.
     */
    public AdLayoutParams() {

    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * Example: width 100 with scale 1.5 gives 150; with scale 0.005 the factor counts as unset and
     * 100 is returned.
     */
    public float getScaledWidth() {
        if (scale <= 0.01) {
            return width;
        }
        return width * scale;
    }

    public float getScaledHeight() {
        if (scale <= 0.01) {
            return height;
        }
        return height * scale;
    }

    public float getScaledPadding() {
        if (scale <= 0.01) {
            return padding;
        }
        return padding * scale;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    /**
     * Uses < 0.01 while getHorizontalWidth uses <= 0.01, so a widthScale of exactly 0.01 scales
     * padding but not width.
     */
    public float getHorizontalPadding() {
        if (widthScale < 0.01) {
            return padding;
        }
        return padding * widthScale;
    }

    public float getRadius() {
        return radius;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getPadding() {
        return padding;
    }

    // 供外部判断是否设置了圆角与内边距
    public boolean hasRadiusAndPadding() {
        // A value of exactly 0 counts as set, since only negatives fail the check.
        return !(radius < 0) && !(padding < 0);
    }

    public boolean isValid() {
        // Width and height are also required here; any single negative field, such as the -1
        // default, makes the whole set invalid.
        return !(width < 0) && !(height < 0) && !(radius < 0) && !(padding < 0);
    }

    public float getScaledRadius() {
        if (scale < 0.01) {
            return radius;
        }

        return radius * scale;
    }

    /**
     * Uses < 0.01, so a radiusScale of exactly 0.01 already multiplies the radius, whereas
     * getSecondaryHeight treats 0.01 as unset.
     */
    public float getSecondaryRadius() {
        if (radiusScale < 0.01) {
            return radius;
        }
        return radius * radiusScale;
    }

    public float getHorizontalWidth() {
        if (widthScale <= 0.01) {
            return width;
        }
        return width * widthScale;
    }

    public float getSecondaryHeight() {
        if (radiusScale <= 0.01) {
            return height;
        }
        return height * radiusScale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public void setRadiusScale(float radiusScale) {
        this.radiusScale = radiusScale;
    }

}
