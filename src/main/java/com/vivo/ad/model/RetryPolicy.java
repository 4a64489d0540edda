/*
 * Holds a retry count, delay and interval read from JSON into public fields; position is public as
 * well but is not read from the JSON.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringCipher;
import app.security.crypto.codec.text.StringDecoder;

import com.vivo.ic.webview.JsonParserUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class RetryPolicy implements Serializable {
    public int count;
    public int delay;
    public int interval;
    public int position;

    public RetryPolicy(JSONObject jsonObject) {
        // Any exception from the reads is swallowed, so a failure leaves that field and every
        // later one at 0 while earlier fields keep their values.
        try {
            count = JsonParserUtil.getInt(StringDecoder.decode(new byte[]{}, 161), jsonObject);
            delay = JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 196),
                    jsonObject);
            interval = JsonParserUtil.getInt(StringCipher.decryptString(new byte[]{}, 15),
                    jsonObject);
        } catch (Exception ignored) {

        }
    }
}
