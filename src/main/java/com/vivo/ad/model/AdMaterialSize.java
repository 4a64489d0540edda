/*
 * Describes the size, scale, ratio and link targets of one ad material, parsed from JSON and then
 * adjusted by callers. Callers can fill gaps with applyDefaults, check completeness with
 * isInvalid, and convert dp sizes to pixels with the Px methods. Those methods pass zero and
 * negative values through unconverted and convert only positive ones with DensityUtils.dip2px.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.unified.base.annotation.NonNull;
import com.vivo.mobilead.util.DensityUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class AdMaterialSize implements Serializable{
    private float ratioX;
    private float ratioY;
    private float scale;
    private float width;
    private float height;
    private String title;
    private String url;
    private String landingUrl;
    private String deepLink;
    private String packageName;

    public AdMaterialSize(JSONObject json) {
        title = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 132), json);
        url = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 94), json);
        // Scale goes through getInt, unlike the float reads below it, before it is stored in a
        // float field.
        scale = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 168), json, 0);
        height = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 205), json, 0);
        width = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 16), json, 0);
        ratioX = JsonParserUtil.getFloat(StringDecoder2.decode(new byte[]{}, 111), json, 0);
        ratioY = JsonParserUtil.getFloat(StringDecoder.decode(new byte[]{}, 113), json, 0);
        landingUrl = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 124), json);
        deepLink = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 172), json);
        packageName = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 169), json);
    }

    /**
     * 返回 {宽, 高, ratioY, ratioX}，宽高取自身与缺省值中的较大者
     *
     * @param defaultWidth  缺省宽度
     * @param defaultHeight 缺省高度
     * @return int[]
     */
    public int[] computeSize(int defaultWidth, int defaultHeight) {
        // Each size is the larger of the parsed and default values, truncated to int; for example,
        // width 0 with default 640 gives 640, and height 250.7 with default 200 gives 250. The
        // ratios keep their own values and are truncated only, with Y placed before X.
        return new int[]{(int) Math.max(defaultWidth, width), (int) Math.max(height, defaultHeight), (int) ratioY, (int) ratioX};
    }

    public String getUrl() {
        return url;
    }

    public float getScale() {
        return scale;
    }

    public float getRatioX() {
        return ratioX;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean hasRatio() {
        // Both ratios must be non-zero; negative values still count as present.
        return ratioX != 0 && ratioY != 0;
    }

    public boolean isInvalid() {
        // Any zero size or scale, or an empty url or title, marks the material invalid, so calling
        // applyDefaults first can turn an invalid material into a valid one.
        return width == 0 || height == 0 || scale == 0 || TextUtils.isEmpty(url) || TextUtils.isEmpty(title);
    }

    @NonNull
    @Override
    public String toString() {
        // Joins every field, each after its own decoded separator text, into one string.
        return StringDecoder.decode(new byte[]{}, 47)
                + width + StringDecoder.decode(new byte[]{}, 248) + height
                + StringDecoder.decode(new byte[]{}, 212) + ratioY
                + StringDecoder.decode(new byte[]{}, 87) + ratioX
                + StringDecoder.decode(new byte[]{}, 135) + url
                + StringDecoder.decode(new byte[]{}, 61) + scale
                + StringDecoder2.decode(new byte[]{}, 237)
                + title + StringDecoder.decode(new byte[]{}, 58) + landingUrl + StringDecoder2.decode(new byte[]{}, 206) + deepLink
                + StringDecoder2.decode(new byte[]{}, 45) + packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getWidthPx(Context context) {
        // Only a positive dp width is converted; 0 stays 0 and -1 stays -1.
        return width > 0 ? DensityUtils.dip2px(context, width) : (int) width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getRatioYPx(Context context) {
        // Same rule as the width: a positive ratioY is converted to pixels, and anything else is
        // cast to int.
        return ratioY > 0 ? DensityUtils.dip2px(context, ratioY) : (int) ratioY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getHeightPx(Context context) {
        // Same rule as getWidthPx: only a positive height is converted.
        return height > 0 ? DensityUtils.dip2px(context, height) : (int) height;
    }

    /**
     * 返回宽度像素
     *
     * @param context 上下文
     * @param defaultDp 缺省宽度（dp），仅当 this.width 为 0 时使用。
     *                  <ul>
     *                      <li>取用的值大于 0 时，将 dp 转换为像素返回</li>
     *                      <li>否则直接转成 int 返回</li>
     *                  </ul>
     * @return int
     */
    public int getWidthPxOrDefault(Context context, float defaultDp) {
        // A zero width uses the default, so width 0 with defaultDp 100 returns dip2px(100). A
        // non-zero width ignores the default, and width -1 returns -1.
        if (width == 0) {
            return defaultDp > 0 ? DensityUtils.dip2px(context, defaultDp) : (int) defaultDp;
        } else {
            return width < 0 ? (int) width : DensityUtils.dip2px(context, width);
        }
    }

    /**
     * 返回高度像素
     *
     * @param context   上下文
     * @param defaultDp 同 {@link #getWidthPxOrDefault}
     * @return int
     */
    public int getHeightPxOrDefault(Context context, float defaultDp) {
        // Mirrors getWidthPxOrDefault for height, including the unconverted negative case.
        if (height == 0) {
            return defaultDp > 0 ? DensityUtils.dip2px(context, defaultDp) : (int) defaultDp;
        } else {
            return height < 0 ? (int) height : DensityUtils.dip2px(context, height);
        }
    }

    // 为缺失（为 0 或为空）的宽、高、缩放比和地址补上缺省值
    public void applyDefaults(int width, int height, float scale, String url) {
        // A negative width or height is not zero, so it is kept, and only exact zeros or empty
        // strings are replaced.
        setWidth(this.width == 0 ? width : this.width);
        setHeight(this.height == 0 ? height : this.height);
        setScale(this.scale == 0 ? scale : this.scale);
        setUrl(TextUtils.isEmpty(this.url) ? url : this.url);
    }
}
