/*
 * Pairs a label string with an integer weight, both read once from a JSONObject under keys from
 * StringCipher and then exposed read-only; neither read is given a fallback value.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class ItemLabel implements Serializable {
    private String label;
    private int weight;

    public ItemLabel(JSONObject jsonObject) {
        label = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 27), jsonObject);
        weight = JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 255), jsonObject);
    }

    public int getWeight() {
        return weight;
    }

    public String getLabel() {
        return label;
    }
}
