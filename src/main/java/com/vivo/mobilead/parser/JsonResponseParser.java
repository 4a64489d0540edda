/*
 * Base class for JSON parsers. parse rejects a null response with RequestException 402123 and
 * otherwise delegates to the subclass's parseJson, so subclasses reached through parse get a
 * non-null object.
 */
package com.vivo.mobilead.parser;

import app.security.crypto.codec.text.StringDecoder;

import com.vivo.mobilead.http.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseParser extends BaseParser {

    public Object parse(JSONObject response) throws RequestException, JSONException {
        if (response == null) {
            throw new RequestException(402123, StringDecoder.decodeString(new byte[]{}, 21));
        }

        return parseJson(response);
    }


    public abstract Object parseJson(JSONObject jsonObject) throws RequestException, JSONException;

}
