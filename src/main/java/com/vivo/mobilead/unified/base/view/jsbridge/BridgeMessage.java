/*
 * Holds one bridge message read from a JSON object: a method name, a params object, a version
 * string and a callback id, each pulled by key through JsonParserUtil when the message is built.
 * Only params and the callback id have getters, and toString joins all four fields into one line.
 */
package com.vivo.mobilead.unified.base.view.jsbridge;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.webview.JsonParserUtil;

import org.json.JSONObject;

public class BridgeMessage {
    private String method;
    private JSONObject params;
    private String version;
    private String callbackId;

    /**
     * Reads every field once here. Whatever JsonParserUtil returns for a missing key is what the
     * field keeps, since nothing later reassigns it.
     */
    public BridgeMessage(JSONObject jsonObject) {
        this.method = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 34), jsonObject);
        this.params = JsonParserUtil.getObject(StringDecoder.decode(new byte[]{}, 248), jsonObject);
        this.version = JsonParserUtil.getString(StringDecoder2.decode(new byte[]{}, 176), jsonObject);
        this.callbackId = JsonParserUtil.getString(StringDecoder.decode(new byte[]{}, 87), jsonObject);
    }

    public String getCallbackId() {
        return this.callbackId;
    }

    public JSONObject getParams() {
        return this.params;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 253) + this.method + "'"
                + StringDecoder2.decode(new byte[]{}, 60) + this.params
                + StringDecoder2.decode(new byte[]{}, 149) + this.callbackId + "'"
                + StringDecoder2.decode(new byte[]{}, 247) + this.version + "'}";
    }
}
