/*
 * Reads the extra display details of an ad from one JSON object: a type code plus title, subtitle,
 * icon, description and brand strings. Everything is filled in the constructor and exposed
 * read-only.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdExtraInfo implements Serializable {
    private int type;
    private String title;
    private String subtitle;
    private String icon;
    private String desc;
    private String brand;

    public AdExtraInfo(JSONObject json) {
        // A missing type key yields 3 rather than 0, so code that branches on getType gets 3 when
        // the server sends nothing.
        type = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 55), json, 3);
        title = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 72), json);
        subtitle = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 81), json);
        icon = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 214), json);
        desc = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 5), json);
        brand = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 213), json);
    }

    public String getIcon() {
        return icon;
    }

    public String getBrand() {
        return brand;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
