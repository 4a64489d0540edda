/*
 * A mutable record of one ad's runtime state (id, name, status, count, weight and scale) that can
 * be written out as a JSON object. The constructor sets status to -1, so a new instance stays
 * inactive until status is set to 1.
 */
package com.vivo.ad.model;

import app.security.crypto.codec.text.StringDecoder;
import app.security.crypto.codec.text.StringDecoder2;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStateInfo {

    /**
     * 广告id
     */
    public int id;

    public String name;

    /**
     * 广告状态
     */
    public int status;

    /**
     * 次数
     */
    public int count;

    /**
     * 权重
     */
    public double weight;

    /**
     * 权重系数
     */
    public float scale;

    /**
     * 广告位ID
     */
    public String positionId;


    public AdStateInfo() {
        this.weight = 0;
        this.count = 0;
        this.scale = 0;
        this.status = -1;
    }

    /**
     * 是否正常
     * @return 正常/异常
     */
    public boolean isActive() {
        if (this.status == 1) {
            return true;
        }
        return false;
    }


    /**
     * Six fields are written under decoded keys, and positionId is not included. JSONObject.put
     * throws JSONException for a NaN or infinite double, so such a weight or scale makes this
     * method throw. A null name leaves that key out.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject object = new JSONObject();

        String str1 = StringDecoder.decode(new byte[]{}, 90);
        object.put(str1, this.id);

        String str2 = StringDecoder.decode(new byte[]{}, 73);
        object.put(str2, this.name);

        String str3 = StringDecoder.decode(new byte[]{}, 79);
        object.put(str3, this.status);

        String str4 = StringDecoder.decode(new byte[]{}, 184);
        object.put(str4, this.count);

        String str5 = StringDecoder2.decryptString(new byte[]{}, 185);
        object.put(str5, this.weight);

        String str6 = StringDecoder2.decryptString(new byte[]{}, 154);
        object.put(str6, this.scale);

        return object;
    }
}
