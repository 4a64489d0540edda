/*
 * Converts a response whose nested object carries a JSON-encoded string into a flat Map of
 * strings, which ConfigCache saves.
 */
package com.vivo.unionsdk.cache;

import android.content.Context;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapDataParser extends DataParser {

    public MapDataParser(Context context) {
        super();
    }

    @Override
    public DataResult parseData(JSONObject data) throws JSONException {
        // The inner value is itself JSON text and is parsed a second time below; a missing key at
        // either level throws JSONException.
        String mapData =
                data.getJSONObject(StringDecoder2.decode(new byte[]{}, 36))
                        .getString(StringDecoder.decode(new byte[]{}, 214));
        JSONObject originalMap = new JSONObject(mapData);
        Map<String, String> resultMap = new HashMap<>();
        Iterator<String> it = originalMap.keys();
        while (it.hasNext()) {
            String key = it.next();
            // Android's getString coerces non-string values, so a number 5 is stored as "5".
            resultMap.put(key, originalMap.getString(key));
        }

        DataResult result = new DataResult();
        result.setData(resultMap);
        return result;
    }

}
