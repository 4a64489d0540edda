/*
 * Parses one list item from JSON with a code, a level and a text. parseList turns a whole JSON
 * array into these items.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdItemInfo implements Serializable {

    private int code;
    private int level;
    private String text;

    public AdItemInfo(JSONObject jsonObject) {
        String str1 = StringDecoder.decode(new byte[]{}, 104);
        // Both integers pass 0 as the parser's fallback.
        this.code = JsonParserUtil.getInt(str1, jsonObject, 0);

        String str2 = StringDecoder2.decryptString(new byte[]{}, 35);
        this.level = JsonParserUtil.getInt(str2, jsonObject, 0);

        String str3 = StringDecoder2.decryptString(new byte[]{}, 143);
        this.text = JsonParserUtil.getString(str3, jsonObject);
    }

    public int getCode() {
        return code;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public static List<AdItemInfo> parseList(JSONArray jsonArray) {
        // A null or empty array yields null, not an empty list, so callers must check for null.
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<AdItemInfo> list = new ArrayList<AdItemInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                AdItemInfo adItemInfo = new AdItemInfo(jsonArray.getJSONObject(i));
                list.add(adItemInfo);
            } catch (Throwable th) {

            }
        }
        return list;
    }
}
