// Stand-in for the anti-fraud SDK's native id decoder (com.vivo.mobilead.antifraud.dfp.SMSDK). Its cipher is not
// rebuilt: a stored id is handed back as it was stored.
package com.vivo.mobilead.antifraud.dfp;

public class SMSDK {

    public static String xx6(String value, String key) {
        return value;
    }
}
