// Stands in for the account and payment SDK's response parser base (com.vivo.unionsdk.network.DataParser).
package com.vivo.unionsdk.network;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataParser {

    public abstract DataResult parseData(JSONObject json) throws JSONException;

    /** Whether the parser takes responses whatever their result code. */
    public boolean ignorResultCodeCheck() {
        return false;
    }
}
