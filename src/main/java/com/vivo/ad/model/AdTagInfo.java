/*
 * Holds a tag name and count parsed from one JSON object; unlike the other models here, it is not
 * Serializable.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import org.json.JSONObject;

public class AdTagInfo {
    private int count;
    private String name;

    public AdTagInfo(JSONObject json) {
        // The count is read without an explicit fallback, so a missing key gives whatever getInt
        // returns by default.
        count = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 72), json);
        name = com.vivo.ic.jsonparser.JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 20), json);
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
