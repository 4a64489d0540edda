/*
 * Requests an enabled flag for an app and user and reports it to a
 * ChannelInfoManager.ResultListener as a status code. sendRequest sends appId and vivoOpenid and
 * parses the JSON reply into a ConfigResult through an inline parser. It maps the outcome to 1
 * when enabled, 0 when disabled, -2 for an invalid reply or a failure with a nonzero error code,
 * and -1 for any other failure.
 */
package com.vivo.unionsdk.channel;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import com.vivo.unionsdk.network.DataLoadListener;
import com.vivo.unionsdk.network.DataParser;
import com.vivo.unionsdk.network.DataRequester;
import com.vivo.unionsdk.network.DataResult;
import com.vivo.unionsdk.network.LoadError;
import com.vivo.unionsdk.utils.JsonParser;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfigRequester {

    public static void sendRequest(String vivoOpenid, String appId,
                                   final ChannelInfoManager.ResultListener resultListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 169), appId);
        params.put(StringDecoder.decode(new byte[]{}, 97), vivoOpenid);
        DataLoadListener loadListener = new DataLoadListener() {
            @Override
            public void onDataLoadFailed(LoadError error) {
                // A null error or code 0 yields -1, any nonzero code yields -2; no message is
                // passed on failure.
                if (error != null && error.getCode() != 0) {
                    resultListener.onResult(-2, null);
                } else {
                    resultListener.onResult(-1, null);
                }
            }

            @Override
            public void onDataLoadSucceeded(DataResult result) {
                // The cast holds because the parser below returns a ConfigResult for every reply.
                ConfigResult configResult = (ConfigResult) result;
                // Only a valid result turns the enabled flag into 1 or 0; an invalid one reports
                // -2 with the server message.
                if (configResult.isValid()) {
                    resultListener.onResult(configResult.isEnabled() ? 1 : 0,
                            configResult.getMessage());
                } else {
                    resultListener.onResult(-2, configResult.getMessage());
                }
            }
        };
        DataParser dataParser = new DataParser() {

            @Override
            public DataResult parseData(JSONObject jsonObject)  {
                ConfigResult result = new ConfigResult();
                // Code, message and enabled flag are read through JsonParser; booleanValue unboxes
                // the Boolean it returns for the flag.
                result.setCode(JsonParser.getInt(jsonObject,
                        StringDecoder2.decode(new byte[]{}, 175)));
                result.setMessage(JsonParser.getString(jsonObject,
                        StringDecoder.decode(new byte[]{}, 138)));
                result.setEnabled(JsonParser.getBoolean(jsonObject,
                        StringDecoder2.decode(new byte[]{}, 20)).booleanValue());
                return result;
            }
        };

        DataRequester.request(StringDecoder2.decode(new byte[]{}, 234), params, loadListener,
                dataParser);
    }

}
