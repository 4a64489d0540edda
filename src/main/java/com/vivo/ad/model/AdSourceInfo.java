/*
 * Holds an ad source code and label parsed from JSON, plus a checked flag and a source id that do
 * not come from the JSON.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdSourceInfo implements Serializable {

    /**
     * Public and mutable, and not set by the constructor, so it starts false.
     */
    public boolean checked;
    private Integer code;
    private String label;

    public AdSourceInfo(JSONObject json) {
        // The int result is boxed into the Integer field, with 0 when the key is missing.
        code = JsonParserUtil.getInt(StringDecoder2.decode(new byte[]{}, 11), json, 0);
        label = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 2), json);
    }

    public String getLabel() {
        return label;
    }

    public Integer getCode() {
        return code;
    }

    // Set by AdRequestTask; nothing reads it.
    private String sourceId;

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
