/*
 * Holds a download result read from JSON: a numeric status with 0 passed as the parser's fallback,
 * a message and a download URL. isSuccess interprets the status.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.jsonparser.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class AdDownloadInfo implements Serializable{

    private int status;
    private String message;
    private String downloadUrl;

    public AdDownloadInfo(JSONObject jsonObject) {

        String str1 = StringDecoder.decode(new byte[]{}, 161);
        this.status = JsonParserUtil.getInt(str1, jsonObject, 0);

        String str2 = StringDecoder.decode(new byte[]{}, 248);
        this.message = JsonParserUtil.getString(str2, jsonObject);

        String str3 = StringDecoder.decode(new byte[]{}, 205);
        this.downloadUrl = JsonParserUtil.getString(str3, jsonObject);
    }

    public String getMessage() {
        return message;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Only status 1 counts as success. 0, which is the parse fallback, and every other code return
     * false.
     */
    public boolean isSuccess() {
        if (this.status == 1) {
            return true;
        }
        return false;
    }
}
