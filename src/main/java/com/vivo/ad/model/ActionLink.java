/*
 * Holds one action link read from a JSON object: a label, a URL, a level and an index, each looked
 * up under its own decoded key through JsonParserUtil. The four parsed values are fixed once the
 * constructor runs and are only read back through getters. The duration, cover URL and video type
 * fields are separate from the parsing and keep their Java defaults of 0 or null.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class ActionLink implements Serializable {

    private String label;
    private String url;
    private int level;
    private int index;

    public ActionLink(JSONObject json) {
        // Integer fields fall back to -1 when their key is missing, so a caller can tell an absent
        // level or index from a real 0.
        label = com.vivo.ic.jsonparser.JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 212), json);
        level = com.vivo.ic.jsonparser.JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 133), json, -1);
        url = com.vivo.ic.jsonparser.JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 230), json);
        index = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 143), json, -1);
    }

    public int getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    // Read by the ad reports and helpers; nothing in the tree sets them.
    private int duration;
    private String coverUrl;
    private int videoType;

    public int getDuration() {
        return duration;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getVideoType() {
        return videoType;
    }
}
