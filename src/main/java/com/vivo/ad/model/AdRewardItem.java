/*
 * Extends ItemLabel, which parses its own fields from the same JSON first, with a reward count
 * that defaults to 0.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import org.json.JSONObject;

public class AdRewardItem extends ItemLabel {
    private int rewardCount;

    public AdRewardItem(JSONObject json) {
        super(json);
        rewardCount = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 151), json, 0);
    }

    public int getRewardCount() {
        return rewardCount;
    }
}
