/*
 * Holds a status code and message read from a JSONObject; the code is read with -1 as fallback,
 * the message with none, and both are exposed read-only.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class StatusInfo implements Serializable {
    private int code;
    private String message;

    public StatusInfo(JSONObject jsonObject) {
        code = JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 30), jsonObject, -1);
        message =
                JsonParserUtil.getString(StringCipher.decryptString(new byte[]{}, 201), jsonObject);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
