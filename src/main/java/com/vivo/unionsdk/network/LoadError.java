/*
 * Carries a numeric load-failure code, plus a fixed decoded message for code 0 only.
 */
package com.vivo.unionsdk.network;

import app.security.crypto.codec.text.StringDecoder2;

public class LoadError {
    /**
     * The constructor always replaces -1, and message stays null for any code other than 0.
     */
    private int code = -1;
    private String message;

    public LoadError(int code) {
        this.code = code;
        if (code == 0) {
            message = StringDecoder2.decryptString(new byte[]{}, 33);
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
