/*
 * Turns a JSON ad-info response into a single ad model. It logs the raw JSON, reads a return code
 * and a message, and throws a RequestException unless the code is 1. It then passes a nested
 * object to the ad manager's parser. A missing nested object is only logged, so parseAdModel can
 * receive null. A null JSON input returns null without any exception.
 */
package com.vivo.mobilead.parser;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.manager.AdManagerProvider;
import com.vivo.mobilead.model.AdModel;
import com.vivo.mobilead.unified.base.errors.ErrorMessages;
import com.vivo.mobilead.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfoParser extends JsonResponseParser {
    @Override
    public Object parseJson(JSONObject json) throws RequestException, JSONException {

        AdModel adModel = null;
        if (json != null) {
            LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 143) + json);
            int retcode = JsonParserUtil.getInt(StringDecoder2.decryptString(new byte[]{}, 129), json);
            String errorMsg = JsonParserUtil.getString(StringDecoder.decodeString(new byte[]{}, 90), json);
            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 77), StringDecoder.decodeString(new byte[]{}, 230) + retcode + StringDecoder.decodeString(new byte[]{}, 58) + errorMsg);

            // Every code other than 1 fails. The exception code is mapped from retcode, and the
            // message comes from getMessageOrDefault, which is given the response's errorMsg as
            // its second argument.
            if (retcode != 1) {
                throw new RequestException(ErrorMessages.parseCodeA(retcode), ErrorMessages.getMessageOrDefault(retcode, errorMsg));
            }
            JSONObject adInfo = JsonParserUtil.getObject(StringDecoder2.decryptString(new byte[]{}, 135), json);
            if (adInfo == null) {
                LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 64), StringDecoder2.decryptString(new byte[]{}, 150));
            } else {
                LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 248), StringDecoder.decodeString(new byte[]{}, 78));
            }

            adModel = AdManagerProvider.getInstance().parseAdModel(adInfo);

        }

        return adModel;
    }
}
