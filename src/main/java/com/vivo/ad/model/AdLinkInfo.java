/*
 * Holds the four texts of an ad link (icon, button, title and description), each read once in the
 * constructor with the webview package's JsonParserUtil under a key from StringDecoder and
 * afterwards only exposed through getters.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.webview.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdLinkInfo implements Serializable {
    private String icon;
    private String button;
    private String title;
    private String description;

    /**
     * No fallback value is passed, so each field holds whatever the parser returns for an absent
     * key.
     */
    public AdLinkInfo(JSONObject jsonObject) {
        title = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 53), jsonObject);
        description = JsonParserUtil.getString(
                StringDecoder.decode(new byte[]{}, 46), jsonObject);
        icon = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 123), jsonObject);
        button = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 77), jsonObject);
    }

    public String getIcon() {
        return icon;
    }

    public String getButton() {
        return button;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
