/*
 * Parses a JSON reply into a ResponseData. It looks up one nested object under a decoded key and
 * copies seven fields from it: code, count, status and type as ints, and message, data and title
 * as strings. The result is returned even when the nested object is missing.
 */
package com.vivo.sdkplugin.parser;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.sdkplugin.model.ResponseData;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.utils.JsonParser;

import org.json.JSONObject;

public class ResponseParser extends DataParser {

    @Override
    public DataResult parseData(JSONObject json) {
        ResponseData data = new ResponseData();
        // Every field is read from this nested object, not from the top-level json argument.
        JSONObject response = JsonParser.getJSONObject(json, StringDecoder2.decode(new byte[]{}, 192));
        // When the nested object is absent, data is returned as freshly constructed, with no
        // setter called.
        if (response != null) {
            data.setCode(JsonParser.getInt(response, StringDecoder.decode(new byte[]{}, 176)));
            data.setMessage(JsonParser.getString(response, StringDecoder.decode(new byte[]{}, 118)));
            data.setCount(JsonParser.getInt(response, StringDecoder.decode(new byte[]{}, 28)));
            data.setData(JsonParser.getString(response, StringDecoder.decode(new byte[]{}, 201)));
            data.setTitle(JsonParser.getString(response, StringDecoder.decode(new byte[]{}, 55)));
            data.setStatus(JsonParser.getInt(response, StringDecoder.decode(new byte[]{}, 136)));
            data.setType(JsonParser.getInt(response, StringDecoder.decode(new byte[]{}, 74)));
        }
        return data;
    }

}
