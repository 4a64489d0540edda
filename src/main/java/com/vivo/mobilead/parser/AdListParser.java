/*
 * Parses an ad-list response into a list of AdModel objects, one per element of a JSON array. A
 * return code of 1 with the array present yields the list, which may be empty. Any other code
 * throws a RequestException built from the code and message. A null input, or code 1 with no
 * array, falls through to the final RequestException with code 402121.
 */
package com.vivo.mobilead.parser;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.ad.model.AdModel;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.unified.base.errors.ErrorMessages;
import com.vivo.mobilead.unified.exitFloat.ExitFloatManager;
import com.vivo.mobilead.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListParser extends JsonResponseParser {
    /**
     * adType and adStyle are read only on the error path, to decide whether to disable the exit
     * float.
     */
    private int adType;
    private int adStyle;

    public AdListParser(int adType, int adStyle) {
        this.adType = adType;
        this.adStyle = adStyle;
    }

    @Override
    public Object parseJson(JSONObject json) throws RequestException, JSONException {
        if (json != null) {
            int retcode = JsonParserUtil.getInt(StringDecoder.decodeString(new byte[]{}, 133), json);
            String errorMsg = JsonParserUtil.getString(StringDecoder.decodeString(new byte[]{}, 125), json);

            LogUtil.logInfo(StringDecoder2.decryptString(new byte[]{}, 121), StringDecoder2.decryptString(new byte[]{}, 195) + retcode + StringDecoder.decodeString(new byte[]{}, 0) + errorMsg);
            if (retcode == 1) {
                JSONArray adInfoArray = JsonParserUtil.getJSONArray(StringDecoder2.decryptString(new byte[]{}, 47), json);

                List<AdModel> adModelList = new ArrayList<>();
                if (adInfoArray != null) {

                    for (int i = 0; i < adInfoArray.length(); i++) {
                        // getJSONObject throws JSONException if an element is not an object, which
                        // propagates out and discards the models built so far.
                        AdModel adModel = new AdModel(adInfoArray.getJSONObject(i));
                        adModelList.add(adModel);
                    }
                    return adModelList;
                }
            } else {
                // Only this exact combination disables ExitFloatManager before the throw. For
                // example, retcode 20240401 with adType 5 and adStyle 42 just throws.
                if (retcode == 20240401 && adType == 5 && adStyle == 43) {
                    ExitFloatManager.getInstance().setEnabled(false);
                }
                throw new RequestException(ErrorMessages.parseCodeA(retcode), ErrorMessages.getMessageOrDefault(retcode, errorMsg));
            }
        }

        throw new RequestException(402121, StringDecoder.decodeString(new byte[]{}, 17));
    }
}
