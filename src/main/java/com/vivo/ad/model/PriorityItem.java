/*
 * Holds a typed URL with a priority read from JSON and orders items by that priority, so sorting a
 * list puts the smallest priority first. toString prints type, priority and URL behind labels from
 * StringDecoder and StringCipher.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class PriorityItem implements Comparable<PriorityItem>, Serializable {
    private int type;
    private int priority;
    private String url;

    public PriorityItem(JSONObject jsonObject) {
        type = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 112), jsonObject);
        priority = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 187), jsonObject);
        url = JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 78), jsonObject);
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 131) + type + StringCipher.decryptString(
                new byte[]{}, 239) +
                priority + '\'' + StringDecoder.decode(new byte[]{}, 90) + url + '\'' +
                '}';
    }

    @Override
    public int compareTo(PriorityItem o) {
        // The sign of the difference decides the order: priority 3 against 7 yields -4, so the
        // item with 3 sorts earlier.
        return getPriority() - o.getPriority();
    }
}
