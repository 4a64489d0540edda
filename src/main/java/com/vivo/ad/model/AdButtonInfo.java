/*
 * Parses a button's public, mutable label and url from one JSON object, reading each under its own
 * decoded key.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdButtonInfo implements Serializable{
    public String label;
    public String url;

    public AdButtonInfo(JSONObject jsonObject) {

        String str1 = StringDecoder2.decryptString(new byte[]{}, 37);
        this.label = JsonParserUtil.getString(str1, jsonObject);

        String str2 = StringDecoder2.decryptString(new byte[]{}, 111);
        this.url = JsonParserUtil.getString(str2, jsonObject);
    }
}
